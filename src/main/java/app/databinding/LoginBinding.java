/*
 * Binds a ScrollView layout to typed fields. The layout holds email and password TextField inputs,
 * a logo, a progress bar, several buttons and a library LoginButton. inflate creates the layout
 * and calls bind, which fetches the ten children in declaration order. bind builds the holder only
 * if every lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID.
 * getRoot hands back the ScrollView.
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

import com.facebook.login.widget.LoginButton;
import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextField email;

  /**
   * Ordinary Button kept separately from facebookLoginButton; both are looked up, and both must
   * exist in the layout.
   */
  @NonNull
  public final Button facebook;

  /**
   * Typed as the library's LoginButton, so the cast in bind fails with ClassCastException if the
   * layout places a different widget under this ID.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final Button google;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button next;

  @NonNull
  public final TextField password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button register;

  private LoginBinding(@NonNull ScrollView rootView, @NonNull TextField email,
      @NonNull Button facebook, @NonNull LoginButton facebookLoginButton,
      @NonNull Button forgotPassword, @NonNull Button google, @NonNull ImageView logo,
      @NonNull Button next, @NonNull TextField password, @NonNull ProgressBar progressBar,
      @NonNull Button register) {
    this.rootView = rootView;
    this.email = email;
    this.facebook = facebook;
    this.facebookLoginButton = facebookLoginButton;
    this.forgotPassword = forgotPassword;
    this.google = google;
    this.logo = logo;
    this.next = next;
    this.password = password;
    this.progressBar = progressBar;
    this.register = register;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only; the view is added by the explicit addView call when
    // attachToParent is true, so it is attached once at most.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the widget that failed. With
    // every earlier view present and password missing, the message ends in id/password.
    missingId: {
      id = R.id.email;
      TextField email = (TextField) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      Button facebook = (Button) ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      LoginButton facebookLoginButton = (LoginButton) ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      Button forgotPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.google;
      Button google = (Button) ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.password;
      TextField password = (TextField) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = (Button) ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // All ten views were found non-null here; the root cast still requires the layout's top view
      // to be a ScrollView.
      return new LoginBinding((ScrollView) rootView, email, facebook, facebookLoginButton,
          forgotPassword, google, logo, next, password, progressBar, register);
    }
    // getResourceName resolves the numeric ID through the root's Resources, so the message shows a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
