/*
 * Builds AppCompat alert dialogs styled as Material alert dialogs. The constructor wraps the
 * caller's context in the Material dialog theme overlays, then prepares a surface-coloured shape
 * background and the inset Rect from DialogUtils. create() later applies both to the built
 * dialog's window. Every setter override only narrows the return type, so chained calls keep
 * returning this builder.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.R;
import com.google.android.material.dialog.InsetDialogOnTouchListener;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Background insets in pixels, read once for the themed context with left and right already
     * swapped for RTL; create() uses them both for drawing and for touch handling.
     */
    private final Rect insets;
    /**
     * Shape drawable built in the constructor; create() sets its elevation and wraps it in an
     * inset drawable.
     */
    @NonNull private Drawable background;
    /**
     * Theme attribute whose value, if set, supplies the dialog theme overlay used when the caller
     * passes 0.
     */
    @AttrRes
    private static final int themeAttr = R.attr.materialAlertDialogTheme;
    /**
     * Passed as the default style attribute when resolving the Material attributes, insets and
     * shape.
     */
    @AttrRes
    private static final int defaultThemeOverlay = R.attr.alertDialogStyle;
    @StyleRes
    private static final int defaultStyle = R.style.MaterialAlertDialog_MaterialComponents;

    public MaterialAlertDialogBuilder(@NonNull Context context) {
        // 0 means no explicit overlay, so the theme's materialAlertDialogTheme, if any, is used.
        this(context, 0);
    }

    public MaterialAlertDialogBuilder(@NonNull Context context, @StyleRes final int overlayThemeResId) {
        // Both arguments are computed by static helpers because nothing can run before super;
        // getContext() afterwards returns the builder's context built on the themed one.
        super(createThemedContext(context), resolveThemeOrDefault(context, overlayThemeResId));
        Context baseContext = getContext();
        Resources.Theme theme = baseContext.getTheme();
        insets = DialogUtils.resolveInsets(baseContext, defaultThemeOverlay, defaultStyle);
        // The class name goes into the error MaterialColors raises when the theme has no
        // colorSurface.
        int backgroundColor = MaterialColors.getColor(baseContext, R.attr.colorSurface, getClass().getCanonicalName());
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(baseContext, null, defaultThemeOverlay, defaultStyle);
        // Enables the elevation overlay so the elevation set in create() can tint the surface
        // colour when the theme turns overlays on.
        materialShapeDrawable.initializeElevationOverlay(baseContext);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // dialogCornerRadius exists only from API 28; below it, or when the attribute isn't a
        // non-negative dimension, the shape keeps the corners from its style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float cornerSize = value.getDimension(getContext().getResources().getDisplayMetrics());
            // cornerSize is computed before the type check but used only when the value is a
            // dimension.
            if (value.type == TypedValue.TYPE_DIMENSION && cornerSize >= 0) {
                materialShapeDrawable.setCornerSize(cornerSize);
            }
        }
        background = materialShapeDrawable;
    }

    @NonNull
    private static Context createThemedContext(@NonNull Context context) {
        int materialAlertDialogThemeOverlay = resolveDefaultThemeRes(context);
        Context contextThemeWrapper = MaterialThemeOverlay.wrap(context, null, defaultThemeOverlay, defaultStyle);
        // With no materialAlertDialogTheme value the Material overlay wrapper is used alone;
        // otherwise that theme is layered on top of it.
        return materialAlertDialogThemeOverlay == 0 ? contextThemeWrapper : new ContextThemeWrapper(contextThemeWrapper, materialAlertDialogThemeOverlay);
    }

    @StyleRes
    private static int resolveDefaultThemeRes(@NonNull Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, themeAttr);
        // An unset attribute yields 0, which callers treat as no theme.
        if (typedValue == null) {
            return 0;
        }
        return typedValue.data;
    }

    @StyleRes
    private static int resolveThemeOrDefault(@NonNull Context context, @StyleRes int overlayThemeResId) {
        // A nonzero id from the caller wins over the theme default; if both are 0,
        // AlertDialog.Builder picks its own default dialog theme.
        return overlayThemeResId == 0 ? resolveDefaultThemeRes(context) : overlayThemeResId;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setNegativeButton(text, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setNeutralButton(text, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener listener) {
        return (MaterialAlertDialogBuilder) super.setOnCancelListener(listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        return (MaterialAlertDialogBuilder) super.setOnKeyListener(listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(text, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setTitle(CharSequence title) {
        return (MaterialAlertDialogBuilder) super.setTitle(title);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setView(View view) {
        return (MaterialAlertDialogBuilder) super.setView(view);
    }

    @NonNull
    @Override
    public AlertDialog create() {
        // The window background is replaced only after super.create(), which builds the dialog and
        // its window from the builder's settings.
        final AlertDialog materialAlertDialog = super.create();
        Window window = materialAlertDialog.getWindow();
        final View dialogView = window.getDecorView();
        // The shape copies the decor view's elevation before being wrapped, so its elevation
        // overlay matches the window.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(ViewCompat.getElevation(dialogView));
        }
        // The shape is drawn inset by the same Rect the touch listener gets, so touches in the
        // transparent margin can be told apart from touches on the dialog.
        window.setBackgroundDrawable(DialogUtils.createInsetDrawable(background, insets));
        dialogView.setOnTouchListener(new InsetDialogOnTouchListener(materialAlertDialog, insets));
        return materialAlertDialog;
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setAdapter(ListAdapter adapter, final DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setAdapter(adapter, listener);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setCancelable(boolean cancelable) {
        return (MaterialAlertDialogBuilder) super.setCancelable(cancelable);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setCustomTitle(View customTitleView) {
        return (MaterialAlertDialogBuilder) super.setCustomTitle(customTitleView);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setIcon(Drawable icon) {
        return (MaterialAlertDialogBuilder) super.setIcon(icon);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setMessage(CharSequence message) {
        return (MaterialAlertDialogBuilder) super.setMessage(message);
    }

    @NonNull
    @Override
    public MaterialAlertDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, final DialogInterface.OnMultiChoiceClickListener listener) {
        // Like the other setters, the items, checked array and listener pass unchanged to
        // AlertDialog.Builder; only the return type differs.
        return (MaterialAlertDialogBuilder) super.setMultiChoiceItems(items, checkedItems, listener);
    }
}
