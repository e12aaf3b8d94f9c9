/*
 * Maps the two registration conflicts, mail already used and user already used, to codes "3" and
 * "4" and to string resource ids, which the ErrorInfo getters hand back unchanged.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum RegistrationError implements ErrorInfo {
    MAIL_ALREADY_REGISTER("3", R.string.mail_already_used),
    USER_ALREADY_REGISTER("4", R.string.user_already_used);

    private final String errorCode;
    private final int messageRes;

    RegistrationError(String errorCode, int messageRes){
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
