package errors;

import com.dortador.norverix.R;

/**
 * Errors found on the phone rather than by the server. Their codes are negative so that they never
 * meet a server rc.
 */
public enum ErrorType implements ErrorInfo {
    NO_INTERNET("-1", R.string.no_internet),
    TIME_OUT_EXCEPTION("-2", R.string.server_error),
    UNKNOWN_ERROR("-3", R.string.app_error);

    private final String errorCode;
    private final int messageRes;

    ErrorType(String errorCode, int messageRes) {
        this.errorCode = errorCode;
        this.messageRes = messageRes;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public int getMessage() {
        return messageRes;
    }
}
