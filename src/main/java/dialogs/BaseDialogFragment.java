/*
 * Builds an alert dialog from overridable hooks: onCreateDialog asks subclasses for theme, title
 * or custom title view, content view, message, button labels and cancelability, wires the click
 * and cancel listeners to overridable no-op methods, then lets configureBuilder adjust the
 * builder. When usesCustomDialog returns true it instead returns a plain themed Dialog holding
 * only the content view. The request code survives recreation through saved state, restoreState or
 * onInitState runs before any hook is read, and the ApiContext is disposed on destroy.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.MaterialAlertDialogBuilder;
import app.util2.LogUtils;
import app.util2.StringUtils;

import com.dortador.androidrz.exceptions.AbstractException;

import api.ApiContext;

import task.TaskCallback;

public abstract class BaseDialogFragment extends DialogFragment implements TaskCallback {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder;
        // The builder reads getThemeResId() only when hasCustomTheme() returns true; otherwise it
        // uses the context's theme.
        if (hasCustomTheme())
            builder = new MaterialAlertDialogBuilder(requireContext(), getThemeResId());
        else
            builder = new MaterialAlertDialogBuilder(requireContext());


        // State is restored, or initialised on first creation, before any hook below is read, so
        // getTitle(), getContentView() and the rest can depend on it.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("requestCode");
            restoreState(savedInstanceState);
        } else onInitState();
        // A custom view takes the place of the title; otherwise getTitle() is used as the title.
        if (useCustomView())
            builder.setCustomTitle(getCustomView());
        else builder.setTitle(getTitle());

        if (showContentView())
            builder.setView(getContentView());
        // When StringUtils.isEmptyString reports the message empty, no message is set on the
        // builder at all.
        if (!StringUtils.isEmptyString(getMessage()))
            builder.setMessage(getMessage());
        // Cancelability follows allowsCancel(), both on the fragment and on the builder.
        setCancelable(allowsCancel());
        builder.setCancelable(allowsCancel());
        builder.setOnCancelListener(this::onCancelListener);

        if (hasNegativeButton())
            builder.setNegativeButton(getNegativeText(), this::onNegativeClick);
        if (hasPositiveButton())
            builder.setPositiveButton(getPositiveText(), this::onPositiveClick);
        if (hasNeutralButton())
            builder.setNeutralButton(getNeutralText(), this::onNeutralClick);
        // Runs after every built-in setting, so a subclass can replace titles, buttons or
        // listeners set above.
        configureBuilder(builder);

        if (!usesCustomDialog())
            return builder.create();
        else {
            // This path discards the builder: buttons, title, message and the cancel listener set
            // above do not reach this dialog, and getContentView() is called again here,
            // separately from the builder's call when showContentView() is true.
            Dialog dialog = new Dialog(requireContext(), getThemeResId());
            dialog.setContentView(getContentView());
            // isCancelable() reflects the setCancelable(allowsCancel()) call above.
            dialog.setCancelable(isCancelable());
            // Runs last, after the content view and cancelability are already applied.
            configureDialog(dialog);
            return dialog;
        }
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent dataBack) {
    }

    @Override
    public void onResultReceived(int requestCode, Intent dataBack) {
    }

    @Override
    public void onResultSet(int requestCode, Intent dataBack) {
    }

    protected void onNegativeClick(DialogInterface dialog, int which) {
    }

    protected void onNeutralClick(DialogInterface dialog, int which) {
    }

    protected void onPositiveClick(DialogInterface dialog, int which) {
    }

    protected void onCancelListener(DialogInterface dialog) {
    }

    protected void configureBuilder(MaterialAlertDialogBuilder builder) {
    }

    protected void configureDialog(Dialog dialog) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void onInitState() {
    }

    /**
     * Returns 0, the platform's value for no explicit theme resource; subclasses that turn on
     * hasCustomTheme or usesCustomDialog supply a style here.
     */
    protected int getThemeResId() {
        return 0;
    }

    protected int getRequestCode() {
        return requestCode;
    }

    protected boolean hasNeutralButton() {
        return false;
    }

    /**
     * By default a dialog has positive and negative buttons and no neutral one; their labels
     * default to empty strings.
     */
    protected boolean hasPositiveButton() {
        return true;
    }

    protected boolean hasNegativeButton() {
        return true;
    }

    protected boolean hasCustomTheme() {
        return false;
    }

    protected boolean allowsCancel() {
        return true;
    }

    protected boolean showContentView() {
        return false;
    }

    protected boolean useCustomView() {
        return false;
    }

    protected boolean usesCustomDialog() {
        return false;
    }

    protected View getCustomView() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    protected String getNeutralText() {
        return "";
    }

    protected String getTitle() {
        return "";
    }

    protected String getPositiveText() {
        return "";
    }

    protected String getNegativeText() {
        return "";
    }

    protected String getMessage() {
        return "";
    }

    public void logEvent(String method, String message) {
        LogUtils.logDebugForObject(this, method, message);
    }

    public void logWarning(String method, String message) {
        LogUtils.logErrorForObject(this, method, message);
    }

    protected void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logEvent("onCreate", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        logEvent("onDestroy", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent("onPause", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent("onResume", "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode", requestCode);
    }

    /**
     * Lets subclasses register on the same ApiContext that onDestroy disposes.
     */
    public ApiContext getDisposables() {
        return disposables;
    }

    private int requestCode;
    private final ApiContext disposables = new ApiContext();

}
