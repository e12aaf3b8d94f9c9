/*
 * ViewPager whose user swiping can be switched off at run time. While the flag is false, both
 * touch callbacks return false without consulting the pager, so drags neither steal child touches
 * nor move pages.
 */
package com.dortador.androidrz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisableSwipeViewPager extends ViewPager {

    private boolean swipeEnabled;

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swiping starts enabled, like a plain ViewPager.
        this.swipeEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
