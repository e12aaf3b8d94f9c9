/*
 * Spaces a match list through the base class's extra-offset hook, clearing the first item's top
 * and sides, giving position 1 its own top and a title-sized bottom, and later items edge spacing
 * on top.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.R;

import decoration.LinearSpacingDecoration;
import app.util2.DimensionUtils;

public class TitledMatchDecoration extends LinearSpacingDecoration {
    private final int titleSeparation;

    public TitledMatchDecoration(Context context) {
        super(context);
        titleSeparation = DimensionUtils.getDimensionPixels(R.dimen.title_separation, context);
    }

    @Override
    protected void applyExtraOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item keeps only its bottom offset; the other three are cleared.
        if (isFirstItem(parent, view)) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
        }
        if (isPosition(parent, view, 1)) {
            outRect.top = getSpacing();
            outRect.bottom = titleSeparation;
        }
        // Only items past position 1 get the edge spacing on top; their other sides keep the
        // values set earlier.
        if (getChildPosition(parent, view) > 1) {
            outRect.top = getEdgeSpacing();
        }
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
