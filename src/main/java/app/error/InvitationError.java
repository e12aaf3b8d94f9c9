package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

/**
 * Codes 9 and 15 fall between GarneNiaError's 8, 10 and 18. No code here repeats one from
 * another enum.
 */
public enum InvitationError implements ErrorInfo {
    USER_ALREADY_IN_FRIEND_TOURNAMENT("9", R.string.user_already_in_friend_tournament_error),
    INVITATION_NOT_EXIST("15", R.string.invitation_not_exists);

    private final String errorCode;
    private final int messageRes;

    InvitationError(String errorCode, int messageRes){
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
