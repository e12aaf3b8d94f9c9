/*
 * Gives every tournament result cell identical offsets, and names the spacing resources as
 * dimension ids.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.R;

import decoration.GridSpacingDecoration;

public class TournamentResultDecoration extends GridSpacingDecoration {
    public TournamentResultDecoration(Context context) {
        super(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Replaces the base getItemOffsets without calling it, so position plays no part: top and
        // bottom use getFirstSpacing, left and right getSecondSpacing.
        outRect.top = getFirstSpacing();
        outRect.bottom = getFirstSpacing();
        outRect.left = getSecondSpacing();
        outRect.right = getSecondSpacing();
    }

    @Override
    protected int getSpacing() {
        return R.dimen.tournament_result_margin;
    }

    @Override
    protected int getEdgeSpacing() {
        return R.dimen.tournament_result_separation;
    }
}
