package app.util2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Circular reveals from the view's centre. A view that is not attached yet has nothing to animate
 * and just changes visibility.
 */
public abstract class RevealAnimUtils {

    /**
     * Hidden but keeping its place, ready for circularShow.
     */
    public static void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void circularShow(View view) {
        view.setVisibility(View.VISIBLE);
        if (view.isAttachedToWindow()) {
            createReveal(view, 0, getRadius(view)).start();
        }
    }

    /**
     * The view ends GONE.
     */
    public static void circularHide(View view) {
        if (!view.isAttachedToWindow()) {
            view.setVisibility(View.GONE);
            return;
        }
        Animator animator = createReveal(view, getRadius(view), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Hides the button while the list scrolls down (dy > 0) and shows it again on scrolling up.
     * A screen without a button passes null.
     */
    public static void animateFabOnScroll(FloatingActionButton fab, int dy) {
        if (fab == null) {
            return;
        }
        if (dy > 0) {
            fab.hide();
        } else if (dy < 0) {
            fab.show();
        }
    }

    private static Animator createReveal(View view, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, startRadius, endRadius);
    }

    private static float getRadius(View view) {
        return (float) Math.hypot(view.getWidth() / 2.0, view.getHeight() / 2.0);
    }
}
