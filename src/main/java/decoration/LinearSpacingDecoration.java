/*
 * Spaces list items using two pixel values resolved at construction. Sides, the first item's top
 * and the last item's bottom use the start value, while later tops use the end value. Subclasses
 * can adjust offsets through applyExtraOffsets.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DimensionUtils;

public abstract class LinearSpacingDecoration
extends BaseSpacingDecoration {
    private final int firstSpacing;
    private final int secondSpacing;

    public LinearSpacingDecoration(Context context) {
        super(context);
        this.firstSpacing = DimensionUtils.getDimensionPixels(this.getStartSpacing(), context);
        this.secondSpacing = DimensionUtils.getDimensionPixels(this.getEndSpacing(), context);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The default ItemDecoration implementation zeroes the rect, so a non-last item's bottom
        // stays 0 unless the hook sets it.
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.left = this.getSpacing();
        rect.right = this.getSpacing();
        if (this.isFirstItem(recyclerView, view)) {
            rect.top = this.getSpacing();
        } else {
            rect.top = this.getEdgeSpacing();
        }
        this.applyExtraOffsets(rect, view, recyclerView, state);
        // Checked after the hook, so the last item's bottom overrides anything applyExtraOffsets
        // wrote there; with 16px start and 8px end, the first item gets top 16, middle items top 8
        // and the last bottom 16.
        if (this.isLastItem(recyclerView, view, state)) {
            rect.bottom = this.getSpacing();
        }
    }

    protected void applyExtraOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    }

    protected int getSpacing() {
        return this.firstSpacing;
    }

    protected int getEdgeSpacing() {
        return this.secondSpacing;
    }

    protected abstract int getStartSpacing();

    protected abstract int getEndSpacing();
}
