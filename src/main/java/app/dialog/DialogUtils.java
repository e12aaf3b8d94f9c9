/*
 * Works out the background insets that a Material alert dialog style declares and wraps a drawable
 * in such a Rect. MaterialAlertDialogBuilder calls both, passing the result of resolveInsets
 * straight to createInsetDrawable.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.R;

public abstract class DialogUtils {
    public static Rect resolveInsets(Context context, int overlayThemeId, int defaultStyle) {
        // Reads the four inset attributes through the given style attribute and default style with
        // no AttributeSet; each falls back to the Material library's default inset dimension when
        // the theme doesn't set it.
        TypedArray attrs = ThemeEnforcement.obtainStyledAttributes(context, null, R.styleable.MaterialAlertDialog, overlayThemeId, defaultStyle);
        int leftInset = attrs.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int topInset = attrs.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int rightInset = attrs.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottomInset = attrs.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The values are already copied into ints, so the array can be recycled before they are
        // used.
        attrs.recycle();

        int insetLeft = leftInset;
        int insetRight = rightInset;

        /* For RTL language, switch left and right insets */
        boolean isRTL = (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        // The attributes are start and end insets but a Rect holds left and right, so in RTL they
        // trade places: start 24 and end 16 give left 16, right 24.
        if (isRTL) {
            int temp = insetLeft;
            insetLeft = insetRight;
            insetRight = temp;
        }

        return new Rect(insetLeft, topInset, insetRight, bottomInset);
    }

    public static InsetDrawable createInsetDrawable(Drawable shape, Rect insets) {
        return new InsetDrawable(shape, insets.left, insets.top, insets.right, insets.bottom);
    }
}
