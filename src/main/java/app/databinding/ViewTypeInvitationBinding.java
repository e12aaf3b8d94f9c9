/*
 * Binds the view_type_invitation layout, a CardView root with name, image, inviter text, accept
 * and reject texts, and a progress bar. inflate creates the layout, optionally attaches it, and
 * calls bind. bind looks up each child by id, takes the root itself as cardView, and builds the
 * instance through the private constructor. A missing child makes bind throw a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTypeInvitationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView invitedBy;

  /**
   * Looked up by the id linearLayout2, so an error for this view names that id, not infoLayout.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Here the loading id is a ProgressBar inside this layout, not an include with its own binding
   * as in the fragment bindings.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  private ViewTypeInvitationBinding(@NonNull CardView rootView, @NonNull TextView accept,
      @NonNull CardView cardView, @NonNull FrameLayout frameLayout, @NonNull ImageView image,
      @NonNull TextView invitedBy, @NonNull LinearLayout infoLayout,
      @NonNull ProgressBar loadingBar, @NonNull TextView name, @NonNull TextView reject) {
    this.rootView = rootView;
    this.accept = accept;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.image = image;
    this.invitedBy = invitedBy;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.name = name;
    this.reject = reject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ViewTypeInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeInvitationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // The root is cast here, after the accept lookup, so a non-CardView root throws
      // ClassCastException only once accept has been found.
      CardView cardView = (CardView) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invitedBy;
      TextView invitedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invitedBy == null) {
        break missingId;
      }

      // The field name and the id differ: the lookup uses linearLayout2, and the result is stored
      // as infoLayout.
      id = R.id.linearLayout2;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Cast to ProgressBar. If another layout reuses the loading id for an include root of a
      // different type, this cast throws.
      id = R.id.loading;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // rootView and cardView are the same view. The root is cast again here for the constructor.
      return new ViewTypeInvitationBinding((CardView) rootView, accept, cardView, frameLayout,
          image, invitedBy, infoLayout, loadingBar, name, reject);
    }
    // id holds the lookup that failed. For example, a missing reject view is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
