/*
 * Binds the view_type_choice_option layout, a LinearLayout holding an icon and a text. bind takes
 * the root itself as itemLayout and looks up icon and text by id, throwing with the id's name if
 * either is missing. inflate creates the layout, optionally attaches it, and delegates to bind.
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

import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTypeChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name. It is not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ViewTypeChoiceOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewTypeChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_type_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeChoiceOptionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root is taken by a cast instead. That
      // also means it needs no null check or id.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and itemLayout are passed as the same view.
      return new ViewTypeChoiceOptionBinding((LinearLayout) rootView, itemLayout, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
