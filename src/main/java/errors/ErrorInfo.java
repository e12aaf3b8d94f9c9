package errors;

/**
 * An error the app knows: a code to compare with the server's rc (or a client-side code) and the
 * string resource that tells the user about it.
 */
public interface ErrorInfo {

    String getErrorCode();

    /** A string resource id, not the text itself. */
    int getMessage();
}
