/*
 * Asks the user for text and hands the outcome to the host's TextInputListener together with the
 * request code. getContentView builds the input field from the input type, hint and initial text,
 * and onNegativeClick reads the typed text from that field and puts it under "text". Each result
 * Intent also carries the caller's extras bundle under "bundle" when one is set. Title, hint,
 * text, input type and extras are saved and restored under matching keys.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;

import java.util.Objects;

import app.databinding.DialogAlertBinding;
import app.databinding.DialogInputBinding;
import app.types.InputType;

public class TextInputDialogFragment extends AttachingDialogFragment<TextInputDialogFragment.TextInputListener> {

    private DialogInputBinding binding;
    private Bundle extras;
    private String hint;
    private String text;
    private String title;
    private InputType inputType;


    /**
     * Returns "" only when the Intent has no extras at all. A cancel result whose Intent holds
     * "bundle" does have extras but no "text", so in that case getString yields null, not "".
     */
    public static String getResultText(Intent data) {
        return data.getExtras() != null? data.getExtras().getString("text"):"";
    }

    private void dismissDialog (View v) {
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    protected void setExtras(Bundle extras) {
        // A null argument becomes an empty Bundle, so after this setter runs, every result carries
        // "bundle"; restoreState can still bring back null.
        this.extras = extras == null? new Bundle(): extras;
    }

    protected void setHint(String hint) {
        this.hint = hint;
    }

    protected void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    protected void setText(String text) {
        // Null becomes "" because getContentView calls text.length() without a null check.
        this.text = text == null? "": text;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected View getCustomView() {
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(getContext()), null, false);
        binding.title.setText(getTitle());
        binding.close.setOnClickListener(this::dismissDialog);
        return binding.getRoot();
    }

    @Override
    protected View getContentView() {
        // Kept in a field because onNegativeClick reads the input from it. That click therefore
        // needs this method to have run first.
        this.binding = DialogInputBinding.inflate(LayoutInflater. from(getContext()), null, false);
        // Without a set input type, the field keeps the one from its layout.
        if(this.inputType != null) {
            this.binding.input.setInputType(inputType);
        }
        this.binding.input.setHint(hint);
        // An empty initial text leaves the field empty so its hint shows.
        if(text.length() != 0) {
            this.binding.input.setText(text);
        }
        return this.binding.getRoot();
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.cancel);
    }

    /**
     * The negative button carries the accept label, and onNegativeClick is the handler that
     * returns the typed text; the positive button carries the cancel label.
     */
    @Override
    protected String getNegativeText() {
        return getString(R.string.accept);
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
    protected boolean showContentView() {
        return true;
    }

    /**
     * Result code 2 is the same code onCancel sends, so the listener sees the cancel-labelled
     * button and a cancel alike.
     */
    @Override
    protected void onPositiveClick(DialogInterface dialog, int which) {
        super.onPositiveClick(dialog, which);
        Intent out = new Intent();
        if (extras != null) {
            out.putExtra("bundle", extras);
        }
        ((TextInputListener) getCallbackHost()).onResult(getRequestCode(), 2, out);
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog, int which) {
        super.onNegativeClick(dialog, which);
        Intent out = new Intent();
        // The text goes in through putExtras so it sits at the top level of the extras, next to
        // "bundle", where getResultText looks it up.
        Bundle data = new Bundle();
        data.putString("text", binding.input.getText());
        out.putExtras(data);
        if (extras != null) {
            out.putExtra("bundle", extras);
        }
        ((TextInputListener) getCallbackHost()).onResult(getRequestCode(), 1, out);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.title = savedInstanceState.getString("title");
        this.hint = savedInstanceState.getString("hint");
        this.text = savedInstanceState.getString("text");
        // Read under "textInputType", the key onSaveInstanceState writes with putParcelable; both
        // sides must keep the same key.
        this.inputType = savedInstanceState.getParcelable("textInputType");
        this.extras = savedInstanceState.getBundle("bundle");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Intent out = new Intent();
        if(extras != null) {
            out.putExtra("bundle", extras);
        }
        ((TextInputListener) getCallbackHost()).onResult(getRequestCode(), 2, out);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("hint", hint);
        outState.putString("text", text);
        outState.putBundle("bundle", extras);
        outState.putParcelable("textInputType", inputType);
    }

    @Override
    protected Class getHostClass() {
        return TextInputListener.class;
    }

    public interface TextInputListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Chained setters return the builder; show is left to subclasses and receives the
     * FragmentManager and the request code.
     */
    public static abstract class TextInputDialogFragmentBuilder {

        private Bundle extras;
        private String hint;
        private String text;
        private String title;
        private InputType inputType;

        public Bundle getExtras() {
            return this.extras;
        }

        public String getHint() {
            return hint;
        }

        public String getText() {
            return text;
        }

        public InputType getInputType() {
            return inputType;
        }

        public String getTitle() {
            return title;
        }

        public TextInputDialogFragmentBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TextInputDialogFragmentBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public TextInputDialogFragmentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public abstract void show(FragmentManager fm, int requestCode);
    }
}
