/*
 * Binds the fragment_category layout, whose root is a SwipeRefreshLayout holding an EmptyView, a
 * RecyclerView and a loading block bound through ShimmerPageBinding. inflate produces the root and
 * hands it to bind; bind checks emptyView, then loading, then recyclerView, and builds the holder
 * only once every lookup succeeded. The root appears twice in the result, as the private rootView
 * returned by getRoot and as the public refreshLayout field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerPageBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ShimmerPageBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // ShimmerPageBinding.bind runs before recyclerView is checked, so a placeholder missing
      // inside the loading block throws from there with that inner id, even when recyclerView is
      // also absent.
      ShimmerPageBinding binding_loading = ShimmerPageBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, and the cast throws
      // ClassCastException if it has another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCategoryBinding((SwipeRefreshLayout) rootView, emptyView, binding_loading,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
