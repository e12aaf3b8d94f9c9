package app.snap;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

/**
 * Snap helper that moves the target view by distanceToStart on each axis. Index 0 of the result
 * comes from the horizontal helper and index 1 from the vertical one.
 */
public class StartSnapHelper extends i_2 {

    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // If this check fails, the axis stays at 0 and the view does not move along it.
        if (layoutManager.k()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.l()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * The result is the view's d() value minus the helper's i(). For example, 120 and 16 give 104.
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.d(targetView) - helper.i();
    }

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when none is cached or when its k() is not this exact layout
        // manager (a reference check). This keeps a helper built for an old layout manager from
        // being reused.
        if (horizontalHelper == null || horizontalHelper.k() != layoutManager) {
            horizontalHelper = OrientationHelper.a(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.k() != layoutManager) {
            verticalHelper = OrientationHelper.c(layoutManager);
        }
        return verticalHelper;
    }
}
