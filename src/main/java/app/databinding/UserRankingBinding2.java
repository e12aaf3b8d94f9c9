/*
 * Binds a ranking row under a CardView root, holding a position label, a circular profile picture,
 * a name, a points label, and background and effect frames. inflate creates the layout and passes
 * it to bind. bind looks up the children in order, treats the root itself as container, and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dortador.norverix.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserRankingBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout background;

  /**
   * Same object as the root: bind assigns it from rootView, so it needs no ID of its own in the
   * layout.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final FrameLayout effect;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView position;

  @NonNull
  public final CircleImageView profilePicture;

  private UserRankingBinding2(@NonNull CardView rootView, @NonNull FrameLayout background,
      @NonNull CardView container, @NonNull FrameLayout effect, @NonNull TextView name,
      @NonNull TextView points, @NonNull TextView position,
      @NonNull CircleImageView profilePicture) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.effect = effect;
    this.name = name;
    this.points = points;
    this.position = position;
    this.profilePicture = profilePicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRankingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is done by addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ui_user_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRankingBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast runs after the background lookup, so a missing background is reported before a
      // wrongly typed root raises ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.effect;
      FrameLayout effect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      // container is passed both as rootView and as the container field, so getRoot and container
      // return the same CardView.
      return new UserRankingBinding2(container, background, container, effect, name,
          points, position, profilePicture);
    }
    // id still holds the last ID tried, which is the one that failed; for example, the message
    // ends in id/points when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
