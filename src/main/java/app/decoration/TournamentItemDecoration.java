package app.decoration;

import android.content.Context;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;

public class TournamentItemDecoration extends LinearSpacingDecoration {
    public TournamentItemDecoration(Context context) {
        super(context);
    }

    /**
     * Returns a dimen resource id, not a pixel size.
     */
    @Override
    protected int getStartSpacing() {
        return R.dimen.tournament_margin;
    }

    @Override
    protected int getEndSpacing() {
        return R.dimen.tournament_separator;
    }
}
