/*
 * Quadruples the touch slop of the RecyclerView inside a ViewPager2 through reflection. A drag
 * must then travel four times as far before paging starts, so a slop of 8 pixels becomes 32.
 */
package app.common;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public abstract class ViewPagerTweaks {

    public static void increaseSwipeSensitivity(ViewPager2 viewPager) {
        try {
            // The pager's inner RecyclerView and its touch slop are read by their field names.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // Each call multiplies the current value, so calling this twice gives 16 times the
            // starting slop.
            touchSlopField.set(recyclerView, touchSlop * 4);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If either field cannot be found or accessed, the error is logged and the slop is
            // left unchanged, because set has not yet run.
            Log.e("ERROR", "ERROR");
            e.printStackTrace();
        }
    }

}
