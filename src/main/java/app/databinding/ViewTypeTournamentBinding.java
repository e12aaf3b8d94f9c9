/*
 * Binds the view_type_tournament layout: a CardView root with an ImageView and a TextView, plus
 * the root exposed again as container. inflate passes its root to bind, which looks up image and
 * then name and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

public final class ViewTypeTournamentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the same CardView as rootView, assigned from the root in bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ViewTypeTournamentBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_tournament, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeTournamentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child lookup.
      CardView container = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both casts are on the same root, so container and getRoot return one object.
      return new ViewTypeTournamentBinding((CardView) rootView, container, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
