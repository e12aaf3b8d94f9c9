/*
 * Binds view_type_setting_item, whose root is the card, to typed fields. inflate creates the tree
 * and delegates to bind, which casts the root and looks up the icon and label below it; getRoot
 * and the cardView field therefore give the same CardView object.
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

/**
 * Setting card: icon and label in a clickable card, the root.
 */
public final class SettingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  private SettingItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iconImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root because inflate was called with attachToRoot false, which
    // returns that root instead of the parent.
    return bind(root);
  }

  @NonNull
  public static SettingItemBinding bind(@NonNull View rootView) {
    int id;
    // A root that is not a CardView makes the cast throw ClassCastException before any lookup
    // runs.
    missingId: {
      // cardView is the root itself, so it is cast rather than looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SettingItemBinding((CardView) rootView, cardView, iconImage, textView);
    }
    // getResourceName turns the saved int back into a qualified name of the form
    // package:id/iconImage for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
