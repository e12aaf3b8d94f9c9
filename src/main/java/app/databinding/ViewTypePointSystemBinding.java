/*
 * Binds view_type_point_system, a LinearLayout row, to its title and explanation texts. inflate
 * creates the row and calls bind; bind casts the root, so getRoot and rootLayout give the same
 * object, then looks up explanation first and title second.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Point system row: title and explanation in a clickable root.
 */
public final class ViewTypePointSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView title;

  private ViewTypePointSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView explanation, @NonNull TextView title) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.explanation = explanation;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypePointSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_point_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the row from the layout, not the parent, since inflate received attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static ViewTypePointSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root itself, so it is cast rather than looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // If explanation is missing, the block is left before title is searched, so the error names
      // explanation even when both are absent.
      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewTypePointSystemBinding((LinearLayout) rootView, rootLayout, explanation,
          title);
    }
    // id holds the last ID tried, and getResourceName turns it into a qualified name such as one
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
