/*
 * Holds one ErrorInfo constant, code "24", for a tournament that has already finished, with an
 * Android string resource id that getMessage returns for display.
 */
package app.error;

import com.dortador.norverix.R;

import errors.ErrorInfo;

public enum TournamentEndError implements ErrorInfo {
    TOURNAMENT_ALREADY_ENDED("24", R.string.tournament_finish_error);

    private final String errorCode;
    private final int messageRes;

    TournamentEndError(String errorCode, int messageRes){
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
