/*
 * Binds view_type_user_profile_settings, a FrameLayout header, to its cover picture, the view
 * behind the cover, the circular profile picture and the user name. inflate creates the tree and
 * passes the root to bind, which checks the four children in turn and builds the binding only when
 * each one is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile header: cover picture with a clickable overlay, profile picture and user name.
 */
public final class UserProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverPicture;

  @NonNull
  public final View coverPictureBackground;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView userName;

  private UserProfileSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverPicture,
      @NonNull View coverPictureBackground, @NonNull CircleImageView profilePicture,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.coverPicture = coverPicture;
    this.coverPictureBackground = coverPictureBackground;
    this.profilePicture = profilePicture;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_user_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root here is the FrameLayout from the layout, since inflate ran with attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static UserProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view: with coverPicture present
    // and coverPictureBackground missing, the break leaves id at R.id.coverPictureBackground, and
    // profilePicture and userName are never searched.
    missingId: {
      id = R.id.coverPicture;
      ImageView coverPicture = ViewBindings.findChildViewById(rootView, id);
      if (coverPicture == null) {
        break missingId;
      }

      // This one is typed as a plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.coverPictureBackground;
      View coverPictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverPictureBackground == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new UserProfileSettingsBinding((FrameLayout) rootView, coverPicture,
          coverPictureBackground, profilePicture, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
