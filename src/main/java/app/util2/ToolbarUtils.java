package app.util2;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarUtils {

    /**
     * The toolbar scrolls off with the content and comes back on any scroll up. It must sit in an
     * AppBarLayout; elsewhere nothing changes.
     */
    public static void enableToolbarScroll(View toolbar) {
        setScrollFlags(toolbar, AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    public static void disableToolbarScroll(View toolbar) {
        setScrollFlags(toolbar, 0);
    }

    private static void setScrollFlags(View toolbar, int flags) {
        if (toolbar.getLayoutParams() instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(flags);
            toolbar.requestLayout();
        }
    }
}
