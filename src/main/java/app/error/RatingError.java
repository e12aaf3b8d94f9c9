/*
 * Holds a single ErrorInfo constant for a rating that is still being calculated, with code "999"
 * and a string resource id that the two getters return as stored.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum RatingError implements ErrorInfo {
    CALCULATING_RATING("999", R.string.calculating_rating);

    private final String errorCode;
    private final int messageRes;

    RatingError(String errorCode, int messageRes){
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
