/*
 * Shows an alert dialog whose title, message, button labels and cancel flag live in fields set
 * through the protected setters, and passes every button press and cancel on to the host listener.
 * Each of those callbacks builds its Intent with buildResultIntent, which attaches the dataBack
 * bundle under "dataBack" when one was set, so the receiver reads it with getDataBack.
 * onSaveInstanceState writes the fields and restoreState reads them back under the same keys, so a
 * recreated dialog keeps its texts. getCustomView supplies the title row, which includes a close
 * control that dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.databinding.DialogAlertBinding;

/**
 * Dialog that reports each button press and each cancel to the host's AlertDialogListener,
 * together with the request code. The result codes are 0 for the negative button, 1 for cancel, 2
 * for the neutral button and 3 for the positive button.
 */
public class AlertDialogFragment extends AttachingDialogFragment<AlertDialogFragment.AlertDialogListener> {

    /**
     * Starts true, so the dialog can be cancelled unless setAllowsCancel(false) is called;
     * allowsCancel() passes the value to the base class.
     */
    private boolean allowsCancel = true;
    /**
     * Bundle handed back unchanged in every result Intent; while it stays null, buildResultIntent
     * adds no extra at all.
     */
    private Bundle dataBack;
    private String message;
    private String negativeText;
    private String positiveText;
    private String neutralText;
    private String title;


    /**
     * Reads the entry buildResultIntent writes under "dataBack"; getBundleExtra returns null when
     * the dialog had no dataBack, because the key is then absent.
     */
    public static Bundle getDataBack (Intent data) {
        return data.getBundleExtra("dataBack");
    }

    /**
     * Takes a View so it fits View.OnClickListener as a method reference. It calls dismiss rather
     * than cancel, so onCancel does not run and the listener gets no result from the close
     * control.
     */
    private void dismissDialog (View v) {
        Dialog dialog = getDialog();
        // Fails here with NullPointerException if getDialog() returns null, instead of failing later at
        // dismiss.
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    private Intent buildResultIntent() {
        // A fresh Intent for each result; with no dataBack it carries no extras.
        Intent ret = new Intent();
        if (dataBack != null) {
            ret.putExtra("dataBack", dataBack);
        }
        return ret;
    }

    protected void setNeutralText(String neutral) {
        this.neutralText = neutral;
    }

    protected void setPositiveText(String positive) {
        this.positiveText = positive;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected View getCustomView() {
        // Inflated with a null parent and attachToParent false, so the returned root is detached;
        // a null title leaves the title text empty.
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.title.setText(getTitle());
        binding.close.setOnClickListener(this::dismissDialog);
        return binding.getRoot();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    protected String getPositiveText() {
        return negativeText;
    }

    @Override
    protected String getNeutralText() {
        return neutralText;
    }

    @Override
    protected String getNegativeText() {
        return positiveText;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean useCustomView() {
        return true;
    }

    @Override
    protected boolean hasPositiveButton() {
        return negativeText != null;
    }

    @Override
    protected boolean hasNeutralButton() {
        return neutralText != null;
    }

    @Override
    protected boolean hasNegativeButton() {
        return positiveText != null;
    }

    @Override
    protected boolean allowsCancel() {
        return allowsCancel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel gets the same dataBack Intent as the buttons, so the receiver can call
        // getDataBack whatever the result code is.
        super.onCancel(dialog);
        ((AlertDialogListener) getCallbackHost()).onResult(getRequestCode(), 1, buildResultIntent());
    }

    @Override
    protected void onPositiveClick(DialogInterface dialog, int which) {
        super.onPositiveClick(dialog, which);
        ((AlertDialogListener) getCallbackHost()).onResult(getRequestCode(), 3, buildResultIntent());
    }

    @Override
    protected void onNeutralClick(DialogInterface dialog, int which) {
        super.onNeutralClick(dialog, which);
        ((AlertDialogListener) getCallbackHost()).onResult(getRequestCode(), 2, buildResultIntent());
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog, int which) {
        super.onNegativeClick(dialog, which);
        ((AlertDialogListener) getCallbackHost()).onResult(getRequestCode(), 0, buildResultIntent());
    }

    /**
     * Keys must match onSaveInstanceState exactly. A bundle that lacks them leaves every text
     * null, which makes hasPositiveButton, hasNeutralButton and hasNegativeButton all return
     * false, and it sets allowsCancel to false because getBoolean defaults to false.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        title = savedInstanceState.getString("title");
        negativeText = savedInstanceState.getString("negativeText");
        positiveText = savedInstanceState.getString("positiveText");
        neutralText = savedInstanceState.getString("neutralText");
        message = savedInstanceState.getString("message");
        dataBack = savedInstanceState.getBundle("dataBack");
        allowsCancel = savedInstanceState.getBoolean("cancelable");
    }

    /**
     * Saves under the keys restoreState reads; allowsCancel goes under "cancelable".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("negativeText", negativeText);
        outState.putString("positiveText", positiveText);
        outState.putString("neutralText", neutralText);
        outState.putString("message", message);
        outState.putBundle("dataBack", dataBack);
        outState.putBoolean("cancelable", allowsCancel);
    }

    /**
     * The type the base class is given for the host. Each result callback casts getCallbackHost()
     * to AlertDialogListener, so a host that does not implement it fails with ClassCastException
     * at the first result.
     */
    @Override
    protected Class getHostClass() {
        return AlertDialogListener.class;
    }

    protected void setAllowsCancel(boolean cancelable) {
        this.allowsCancel = cancelable;
    }

    protected void setDataBack(Bundle dataBack) {
        this.dataBack = dataBack;
    }

    protected void setMessage(String message) {
        this.message = message;
    }

    protected void setNegativeText(String negative) {
        this.negativeText = negative;
    }

    /**
     * Receives getRequestCode(), one of the four result codes listed above, and the Intent built
     * by buildResultIntent.
     */
    public interface AlertDialogListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Collects the dialog options through setters that return the builder for chaining; subclasses
     * implement show, which takes the FragmentManager and the request code.
     */
    public static abstract class AlertDialogFragmentBuilder {

        /**
         * A plain boolean field, so it starts false, while the fragment's own allowsCancel starts
         * true.
         */
        private boolean allowsCancel;
        private Bundle dataBack;
        private String message;
        private String negativeText;
        private String positiveText;
        private String neutralText;
        private String title;

        public Bundle getDataBack() {
            return dataBack;
        }

        public String getNeutralText() {
            return this.neutralText;
        }

        public String getNegativeText() {
            return this.negativeText;
        }

        public String getMessage() {
            return message;
        }

        public String getPositiveText() {
            return this.positiveText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAllowsCancel() {
            return allowsCancel;
        }

        public AlertDialogFragmentBuilder setAllowsCancel(boolean allowsCancel) {
            this.allowsCancel = allowsCancel;
            return this;
        }

        public AlertDialogFragmentBuilder setDataBack(Bundle dataBack) {
            this.dataBack = dataBack;
            return this;
        }

        public AlertDialogFragmentBuilder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public AlertDialogFragmentBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public AlertDialogFragmentBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public AlertDialogFragmentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogFragmentBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public abstract void show(FragmentManager fm, int requestCode);
    }
}
