/*
 * Binds fragment_register under a ScrollView root. bind walks a fixed array of nine ids, collects
 * the found views into a parallel View array, and hands that array to the constructor, which casts
 * each slot by position. The id order in bind and the indices in the constructor must agree.
 * Reordering one without the other assigns the wrong view to a field or throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;

/**
 * Typed references to the fragment_register layout, whose root is a ScrollView.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextField username;

  @NonNull
  public final TextField email;

  @NonNull
  public final TextField password;

  @NonNull
  public final TextField passwordConfirm;

  @NonNull
  public final Button register;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView logo;

  /**
   * Kept as View with no cast, so any view class with this id binds. The same holds for
   * termsAndConditions.
   */
  @NonNull
  public final View privacyPolicy;

  @NonNull
  public final View termsAndConditions;

  /**
   * Expects an array of nine entries in the order the ids are listed in bind. Index 4 must be a
   * Button and index 5 a ProgressGIF-free ProgressBar, or the cast fails.
   */
  private RegisterFragmentBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.username = (TextField) views[0];
    this.email = (TextField) views[1];
    this.password = (TextField) views[2];
    this.passwordConfirm = (TextField) views[3];
    this.register = (Button) views[4];
    this.progressBar = (ProgressBar) views[5];
    this.logo = (ImageView) views[6];
    this.privacyPolicy = views[7];
    this.termsAndConditions = views[8];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required; a missing one throws naming its id.
   */
  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // The array index links each id to a constructor slot. For example, R.id.register at index 4
    // becomes the register field through (Button) views[4].
    int[] ids = {R.id.username, R.id.email, R.id.password, R.id.passwordConfirm, R.id.register,
        R.id.progressBar, R.id.logo, R.id.privacyPolicy, R.id.termsAndConditions};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Stored as View, so no type is checked at this point. A mismatch only shows up later at the
      // constructor's cast.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first null. If password is absent, username and email are found, the
      // exception names password, and the last six ids are never looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only after all nine slots are filled, so the constructor never sees a null element.
    return new RegisterFragmentBinding((ScrollView) rootView, views);
  }
}
