/*
 * Holds the one session failure as code "5" plus a string resource id; getErrorCode and getMessage
 * simply return those two stored values.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum SessionError implements  ErrorInfo{
    SESSION_ERROR("5", R.string.session_error);

    private final String errorCode;
    private final int messageRes;

    SessionError(String errorCode, int messageRes){
        this.errorCode = errorCode;
        this.messageRes = messageRes;
    }

    @Override
    public String getErrorCode(){
        return errorCode;
    }

    @Override
    public int getMessage() {
        return messageRes;
    }
}
