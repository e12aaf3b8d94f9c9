package app.util2;

import android.content.Context;

public abstract class DimensionUtils {

    /**
     * The dimen resource in whole pixels for this screen.
     */
    public static int getDimensionPixels(int dimenRes, Context context) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
