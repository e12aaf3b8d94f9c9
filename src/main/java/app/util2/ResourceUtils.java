package app.util2;

import android.content.Context;

public abstract class ResourceUtils {

    /**
     * The drawable named prefix + suffix (e.g. flag_ar), or defaultId when the app has none.
     */
    public static int getDrawableIdOrDefault(String prefix, String suffix, Context context, int defaultId) {
        int id = context.getResources().getIdentifier(prefix + suffix, "drawable", context.getPackageName());
        return id != 0 ? id : defaultId;
    }
}
