package listeners;

/**
 * Receives the tap on the button of an EmptyView.
 */
public interface ActionListener {

    void onAction();
}
