/*
 * Pairs each friend-tournament failure with a code held as a string and an Android string resource
 * id. Both are fixed per constant and returned unchanged by the two ErrorInfo getters, so callers
 * can match the code and show the message.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum  GarneNiaError implements ErrorInfo {
    NOT_THE_ADMIN("8", R.string.not_admin_error),
    THE_USER_IS_NOT_PART_OF_THE_FRIEND_TOURNAMENT("10", R.string.user_not_in_friend_tournament_error),
    FRIEND_TOURNAMENT_ALREADY_EXISTS("18", R.string.friend_tournament_already_exists),
    FRIEND_TOURNAMENT_NOT_EXISTS("19", R.string.friend_tournament_not_exists),
    CANT_DELETE_FRIEND_TOURNAMENT("20", R.string.cant_delete_friend_tournament);

    private final String errorCode;
    private final int messageRes;

    GarneNiaError(String errorCode, int messageRes){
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
