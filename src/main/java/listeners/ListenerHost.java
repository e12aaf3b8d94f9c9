package listeners;

/**
 * Keeps the pages shown under it, each under its own id.
 */
public interface ListenerHost {

    void addListener(ListenerItem listener, int id);

    void removeListener(int id);
}
