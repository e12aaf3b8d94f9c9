/*
 * Binds ui_text_field, whose root is a Material TextInputLayout, to that layout and its
 * TextInputEditText. inflate creates the tree and calls bind; bind casts the root, so
 * textInputLayout and getRoot give one object, and then finds the single edit text under it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Inside of TextField: the input layout, which is the root, and its edit text.
 */
public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  private TextFieldBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ui_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing false to inflate means root is the TextInputLayout itself, not the parent, which is
    // what bind expects to cast.
    return bind(root);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textInputLayout is the root itself, so it is cast rather than looked up.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      // Only this lookup can fail, so when the edit text is missing id still equals
      // R.id.textInputEditText and the exception names it; a missing or wrongly typed root instead
      // fails at the cast above.
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      return new TextFieldBinding((TextInputLayout) rootView, textInputLayout, textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
