/*
 * Supplies ranking list spacing as dimension resource ids: the side margin for start spacing and
 * the ranking separator for end spacing.
 */
package app.decoration;

import android.content.Context;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;

public class RankingItemDecoration extends LinearSpacingDecoration {
    public RankingItemDecoration(Context context) {
        super(context);
    }

    @Override
    protected int getStartSpacing() {
        return R.dimen.ranking_margin_sides;
    }

    @Override
    protected int getEndSpacing() {
        return R.dimen.ranking_separator;
    }
}
