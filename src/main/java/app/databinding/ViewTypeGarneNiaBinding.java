/*
 * Binds the view_type_friend_tournament layout under the class name ViewTypeGarneNiaBinding. It is
 * a CardView root holding texts for name, description and users, an image, and two LinearLayouts.
 * inflate creates the layout, optionally attaches it, and then calls bind. bind takes the root as
 * cardView and looks up the other views by id, throwing a NullPointerException with the id's name
 * for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTypeGarneNiaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * A LinearLayout looked up by the requestedInvitations id. Any children it has are not bound
   * here.
   */
  @NonNull
  public final LinearLayout requestedInvitations;

  @NonNull
  public final TextView users;

  @NonNull
  public final LinearLayout usersContainer;

  private ViewTypeGarneNiaBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView name, @NonNull LinearLayout requestedInvitations, @NonNull TextView users,
      @NonNull LinearLayout usersContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.name = name;
    this.requestedInvitations = requestedInvitations;
    this.users = users;
    this.usersContainer = usersContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeGarneNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is R.layout.view_type_friend_tournament, not one named after this class.
    View root = inflater.inflate(R.layout.view_type_friend_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeGarneNiaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById does not return the root
      // itself. A root that is not a CardView throws ClassCastException here, before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requestedInvitations;
      LinearLayout requestedInvitations = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (requestedInvitations == null) {
        break missingId;
      }

      id = R.id.users;
      TextView users = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      id = R.id.usersContainer;
      LinearLayout usersContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usersContainer == null) {
        break missingId;
      }

      // cardView and rootView are the same view, passed twice.
      return new ViewTypeGarneNiaBinding((CardView) rootView, cardView, description, image,
          name, requestedInvitations, users, usersContainer);
    }
    // Names the first id, in lookup order, whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
