/*
 * Binds dialog_input: a FrameLayout root around one required TextField. inflate passes the root to
 * bind. bind throws a NullPointerException naming the input id if that view is absent, and
 * otherwise wraps the root and the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;

/**
 * Binding for the content of the input dialog: one text field.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextField input;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull TextField input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always R.id.input whenever the block is left by its break.
    missingId: {
      id = R.id.input;
      TextField input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root cast to FrameLayout must succeed for a binding to exist.
      return new DialogInputBinding((FrameLayout) rootView, input);
    }
    // getResourceName resolves the int back to the id's declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
