/*
 * Base for grid decorations that resolves two spacing values to pixels once, at construction, and
 * exposes them to subclasses.
 */
package decoration;

import android.content.Context;

import app.util2.DimensionUtils;

public abstract class GridSpacingDecoration
extends BaseSpacingDecoration {
    private final int firstSpacing;
    private final int secondSpacing;

    public GridSpacingDecoration(Context context) {
        super(context);
        // These abstract calls run from the constructor before subclass fields are set, so
        // overrides must not read their own instance fields.
        this.firstSpacing = DimensionUtils.getDimensionPixels(this.getSpacing(), context);
        this.secondSpacing = DimensionUtils.getDimensionPixels(this.getEdgeSpacing(), context);
    }

    protected int getFirstSpacing() {
        return this.firstSpacing;
    }

    protected int getSecondSpacing() {
        return this.secondSpacing;
    }

    protected abstract int getSpacing();

    protected abstract int getEdgeSpacing();
}
