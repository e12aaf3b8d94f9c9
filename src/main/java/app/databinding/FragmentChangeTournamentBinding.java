/*
 * Binds the fragment_change_tournament layout: a SwipeRefreshLayout root with an EmptyView, a
 * RecyclerView and a loading block bound through ShimmerDualViewBinding. It follows the same steps
 * as FragmentCategoryBinding but with the two-placeholder shimmer; inflate feeds its root to bind,
 * which resolves emptyView, loading and recyclerView in that order and throws with the name of the
 * first one missing.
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

public final class FragmentChangeTournamentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerDualViewBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the root again, so refreshLayout and getRoot return one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentChangeTournamentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ShimmerDualViewBinding loading,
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
  public static FragmentChangeTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_tournament, parent, false);
    // parent must be non-null here; inflating with attachToParent false and adding afterwards
    // keeps the layout params built from the parent in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTournamentBinding bind(@NonNull View rootView) {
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
      // ShimmerDualViewBinding.bind needs shimmerView, view24 and view27 inside the loading view;
      // if one is absent, its exception names that id and the recyclerView check never runs.
      ShimmerDualViewBinding binding_loading = ShimmerDualViewBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentChangeTournamentBinding((SwipeRefreshLayout) rootView, emptyView,
          binding_loading, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
