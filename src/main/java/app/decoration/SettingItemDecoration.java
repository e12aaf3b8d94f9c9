/*
 * Spaces settings items by taking the base class's offsets and then overriding them for positions
 * 1 and 2, using two pixel sizes resolved once in the constructor.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.R;

import decoration.BaseSpacingDecoration;
import app.util2.DimensionUtils;

public class SettingItemDecoration extends BaseSpacingDecoration {
    private final int itemMargin;
    private final int itemSeparator;

    public SettingItemDecoration(Context context) {
        super(context);
        itemMargin = DimensionUtils.getDimensionPixels(R.dimen.setting_item_margin, context);
        itemSeparator = DimensionUtils.getDimensionPixels(R.dimen.setting_item_separator, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 1 gets the margin on top, bottom and left; its right offset stays whatever the
        // base call set.
        if (isPosition(parent, view, 1)) {
            outRect.top = itemMargin;
            outRect.bottom = itemMargin;
            outRect.left = itemMargin;
        }
        // Position 2 takes the separator as its left offset and the margin on its other three
        // sides.
        if (isPosition(parent, view, 2)) {
            outRect.top = itemMargin;
            outRect.bottom = itemMargin;
            outRect.left = itemSeparator;
            outRect.right = itemMargin;
        }
    }
}
