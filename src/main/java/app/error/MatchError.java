package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

/**
 * Codes 6 and 7 sit between SessionError's 5 and GarneNiaError's 8. The message is a
 * string resource id.
 */
public enum MatchError implements ErrorInfo {
    MATCH_STARTED("6", R.string.match_started_error),
    MATCH_ALREADY_PREDICTED("7", R.string.match_already_predicted);

    private final String errorCode;
    private final int messageRes;

    MatchError(String errorCode, int messageRes){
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
