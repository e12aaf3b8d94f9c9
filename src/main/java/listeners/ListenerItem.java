package listeners;

/**
 * A page that a ListenerHost keeps: it tells whether its user is active in the friend tournament
 * and shows the request-to-join state the host pushes to it.
 */
public interface ListenerItem {

    boolean isActive();

    void setToggleState(boolean active, boolean selected);
}
