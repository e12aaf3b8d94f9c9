package app.snap;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

/**
 * Mirror of StartSnapHelper that uses distanceToEnd. Index 0 comes from the horizontal helper and
 * index 1 from the vertical one.
 */
public class EndSnapHelper extends i_2 {

    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];

        // If this check fails, the axis stays at 0 and the view does not move along it.
        if (layoutManager.k()) {
            out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.l()) {
            out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * The result is the view's g() value minus the helper's n(). For example, 300 and 280 give 20.
     */
    private int distanceToEnd(View targetView, OrientationHelper helper) {
        return helper.g(targetView) - helper.n();
    }

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when none is cached or when its k() is not this exact layout
        // manager.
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
