/*
 * Text input built from a TextInputLayout wrapping a TextInputEditText, configured first from XML
 * attributes and then through setters. The constructor reads five attributes and recycles them,
 * then initView inflates the binding and applies each attribute only when it is set. The two setup
 * methods turn integer codes into Android input types and IME actions. The remaining methods
 * forward either to the layout (errors, floating hint, enabled state, end icon) or to the edit
 * text (text, colours, listeners).
 */
package com.dortador.androidrz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.types.InputType;

import com.dortador.norverix.R;

import app.databinding.TextFieldBinding;

public class TextField extends LinearLayout {

    private int inputType;
    private int imeOption;
    private String hint;
    private Drawable endIconDrawable;
    private int maxLines;

    private TextFieldBinding binding;

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextField,
                0, 0 /* defStyleAttr and defStyleRes */);

        try {
            // 0 marks the three integer attributes as unset; initView applies each only when it is
            // greater than 0.
            inputType = a.getInt(R.styleable.TextField_inputType, 0);
            imeOption = a.getInt(R.styleable.TextField_imeOption, 0);
            hint = a.getString(R.styleable.TextField_hint);
            endIconDrawable = a.getDrawable(R.styleable.TextField_endIconDrawable);
            maxLines = a.getInt(R.styleable.TextField_maxLines, 0);
        } finally {
            a.recycle();
        }

        initView(context);
    }

    private void initView(Context context) {
        binding = TextFieldBinding.inflate(
                LayoutInflater.from(context), this, true);

        if (inputType > 0) {
            setupInputType();
        }

        if (imeOption > 0) {
            setupImeOptions();
        }

        if (maxLines > 0) {
            setupMaxLines();
        }

        if (hint != null) {
            setHint(hint);
        }

        if (endIconDrawable != null) {
            // The drawable goes into the left compound-drawable slot of the edit text at its
            // intrinsic size, and the other three slots are cleared.
            binding.textInputEditText.setCompoundDrawablesWithIntrinsicBounds(endIconDrawable,
                    null, null, null);
        }
    }

    private void setupImeOptions() {
        // Code 2 selects the Next action; 1 and any other positive code give Done.
        switch (imeOption) {
            case 1:
            default:
                binding.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case 2:
                binding.textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;
        }
    }

    private void setupInputType() {
        // Codes: 1 capitalises sentences, 2 capitalises words, 3 numbers only, 4 plain text, 5
        // email, 6 password. Unknown positive codes fall back to the same type as 1.
        switch (inputType) {
            case 1:
            default:
                binding.textInputEditText.setInputType(
                        android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 2:
                binding.textInputEditText.setInputType(
                        android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            case 3:
                binding.textInputEditText.setInputType(
                        android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                binding.textInputEditText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case 5:
                binding.textInputEditText.setInputType(
                        android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 6:
                binding.textInputEditText.setInputType(android.text.InputType.TYPE_CLASS_TEXT |
                        android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Password mode also switches the layout's end icon to the show/hide toggle.
                setPasswordEndIcon();
                break;
        }
    }

    private void setupMaxLines() {
        binding.textInputEditText.setMaxLines(maxLines);
    }

    public void addTextWatcher(TextWatcher watcher) {
        binding.textInputEditText.addTextChangedListener(watcher);
    }

    public void disable() {
        binding.textInputLayout.setEnabled(false);
    }

    public void enable() {
        binding.textInputLayout.setEnabled(true);
    }

    public void setPasswordEndIcon() {
        binding.textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
    }

    public boolean isEmpty() {
        // Whitespace-only text counts as empty, since the text is trimmed before its length is
        // checked.
        return binding.textInputEditText.getText().toString().trim().length() == 0;
    }

    public boolean matches(String value) {
        // value is a regular expression that must match the whole text, as with String.matches; an
        // invalid pattern throws PatternSyntaxException.
        return this.getText().matches(value);
    }

    public String getText() {
        return binding.textInputEditText.getText().toString();
    }

    public TextInputEditText getTextInputEditText() {
        return binding.textInputEditText;
    }

    public TextInputLayout getTextInputLayout() {
        return binding.textInputLayout;
    }

    public void setColorText(@ColorRes int colorResId) {
        binding.textInputEditText.setTextColor(ResourcesCompat.getColor(getResources(),
                colorResId, null));
    }

    public void setError(String error) {
        // Sets the message before enabling the error area, so the layout shows it below the field.
        binding.textInputLayout.setError(error);
        binding.textInputLayout.setErrorEnabled(true);
    }

    public void setHint(String hint) {
        binding.textInputLayout.setHint(hint);
    }

    public void setHintLayoutTextColor(@ColorRes int colorResId) {
        // Takes a ColorStateList, so colorResId may point to a selector. This colours the layout's
        // floating label, unlike setHintTextColor, which colours the edit text's own hint.
        binding.textInputLayout.setDefaultHintTextColor(ResourcesCompat
                .getColorStateList(getResources(), colorResId, null));
    }

    public void setHintTextColor(@ColorRes int colorResId) {
        binding.textInputEditText.setHintTextColor(ResourcesCompat.getColor(getResources(),
                colorResId, null));
    }

    /**
     * Takes raw EditorInfo flags and bypasses the imeOption code mapping used at inflation.
     */
    public void setImeOptions(int imeOptions) {
        binding.textInputEditText.setImeOptions(imeOptions);
    }

    public void setInputType(InputType type) {
        // The enum's value is passed unchanged to the edit text as its input type flags.
        binding.textInputEditText.setInputType(type.getValue());
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        binding.textInputEditText.setOnEditorActionListener(listener);
    }

    public void setOnFocusChange(View.OnFocusChangeListener listener) {
        binding.textInputEditText.setOnFocusChangeListener(listener);
    }

    public void setText(String text) {
        binding.textInputEditText.setText(text);
    }

    public void setTextColor(@ColorRes int colorResId) {
        binding.textInputEditText.setTextColor(ResourcesCompat.getColor(getResources(), colorResId, null));
    }
}
