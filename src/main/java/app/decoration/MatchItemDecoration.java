/*
 * Supplies match list spacing as dimension resource ids, not pixel values: match margin for start
 * spacing and match separator for end spacing.
 */
package app.decoration;

import android.content.Context;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;

public class MatchItemDecoration extends LinearSpacingDecoration {
    public MatchItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected int getStartSpacing() {
        return R.dimen.match_margin;
    }

    @Override
    protected int getEndSpacing() {
        return R.dimen.match_separator;
    }
}
