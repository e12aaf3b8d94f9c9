/*
 * Supplies list spacing as dimension resource ids, friend tournament margin for start and
 * separator for end, the same pair GarneNiaListDecoration returns.
 */
package app.decoration;

import android.content.Context;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;

public class GarneNiaItemDecoration extends LinearSpacingDecoration {

    public GarneNiaItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected int getStartSpacing() {
        return R.dimen.friend_tournament_margin;
    }

    @Override
    protected int getEndSpacing() {
        return R.dimen.friend_tournament_separator;
    }
}
