/*
 * Binds ui_horizontal_recycler_view. A LinearLayout root also serves as the container, and one
 * RecyclerView child is required. bind takes the container straight from the root, so only
 * recyclerView can fail. In that case the exception names recyclerView's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Inside of HorizontalRecyclerView: the list in its container.
 */
public final class HorizontalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. container and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The only child that is actually looked up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private HorizontalRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ui_horizontal_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the only break. Java's definite-assignment rule needs that for id to
    // be used after the block.
    missingId: {
      // container is the root itself, so it is cast rather than looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast twice, once for each of two parameters that receive the same object.
      return new HorizontalRecyclerViewBinding((LinearLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
