/*
 * Maps each login failure, including the social sign-in id cases, to a string code and an Android
 * string resource id that the ErrorInfo getters return as stored.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum LoginError implements  ErrorInfo{
    MAIL_IS_NOT_REGISTER("1", R.string.mail_is_not_register),
    WRONG_PASSWORD("2", R.string.password_incorrect),
    FACEBOOK_ID_ERROR("12", R.string.facebook_id_error),
    GOOGLE_ID_ERROR("13", R.string.google_id_error),
    USER_REGISTER_WITH_SOCIAL("26", R.string.google_id_error);

    private final String errorCode;
    private final int messageRes;

    /**
     * Each constant's code and message are set once, at class initialisation, and nothing here
     * changes them afterwards.
     */
    LoginError(String errorCode, int messageRes){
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
