package app.navigation;

/**
 * Answers of a screen to its host's dialog buttons.
 */
public interface DialogActions {

    void onCancel();

    void onConfirm();
}
