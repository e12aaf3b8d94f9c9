package errors;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.androidrz.exceptions.ErrorCodeException;

import app.upload.UploadError;

/**
 * Turns a failure into the error a screen knows, so that each screen shows its own message.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    /**
     * The candidate whose code is the failure's code; the failure's own error when it was found on
     * the phone (no internet, time-out, upload); else UNKNOWN_ERROR.
     */
    public static ErrorInfo map(AbstractException exception, ErrorInfo... candidates) {
        if (exception instanceof ErrorCodeException) {
            ErrorInfo errorInfo = ((ErrorCodeException) exception).getErrorCode();
            for (ErrorInfo candidate : candidates) {
                if (matches(errorInfo, candidate)) {
                    return candidate;
                }
            }
            if (errorInfo instanceof ErrorType || errorInfo instanceof UploadError) {
                return errorInfo;
            }
        }
        return ErrorType.UNKNOWN_ERROR;
    }

    public static boolean matches(ErrorInfo errorInfo, ErrorInfo other) {
        return errorInfo != null && other != null && errorInfo.getErrorCode().equals(other.getErrorCode());
    }
}
