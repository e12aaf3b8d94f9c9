/*
 * Binds view_type_drarerio_error_search, a LinearLayout row holding an icon and a text, to typed
 * fields. inflate creates the row and calls bind, which casts the root, exposed both through
 * getRoot and rootLayout, and looks up the two children beneath it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Message row: icon and text in a clickable root.
 */
public final class ViewTypeDrarerioErrorSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ViewTypeDrarerioErrorSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeDrarerioErrorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_drarerio_error_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because inflate ran with attachToRoot false, root is the row itself and bind can cast it.
    return bind(root);
  }

  @NonNull
  public static ViewTypeDrarerioErrorSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root itself, so it is cast rather than looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // icon is searched before text, so when both are missing the exception names icon; text is
      // looked up only after icon is found.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTypeDrarerioErrorSearchBinding((LinearLayout) rootView, rootLayout, icon,
          text);
    }
    // Reaching here means a lookup returned null; id names that view in the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
