/*
 * Binds the views of the fragment_ranking layout. These are a list with pull-to-refresh, an empty
 * state, an included loading placeholder, and two UserRankingView rows named myUserTop and
 * myUserBottom. inflate creates the layout, optionally adds it to a parent, and then calls bind.
 * bind finds each child by id, wraps the loading include in ShimmerPlaceholderBinding, and builds
 * the instance. A missing child makes it throw a NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;
import com.dortador.norverix.ui.ranking.UserRankingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is non-null once construction finishes, because bind only reaches the constructor
 * after every lookup succeeds.
 */
public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerPlaceholderBinding loadingBinding;

  /**
   * Both myUser fields are UserRankingView instances found under separate ids, so the layout must
   * contain two such views.
   */
  @NonNull
  public final UserRankingView myUserBottom;

  @NonNull
  public final UserRankingView myUserTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private RankingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ShimmerPlaceholderBinding loadingBinding,
      @NonNull UserRankingView myUserBottom, @NonNull UserRankingView myUserTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingBinding = loadingBinding;
    this.myUserBottom = myUserBottom;
    this.myUserTop = myUserTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_ranking. parent is used for layout params and is only added to when
   * attachToParent is true, in which case it must not be null.
   */
  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup so the code after the labeled block can name
   * whichever one failed.
   */
  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // loading is an include bound as ShimmerPlaceholderBinding. Only its root is checked here.
      ShimmerPlaceholderBinding loadingBinding = ShimmerPlaceholderBinding.bind(loading);

      // The cast to UserRankingView throws ClassCastException if the view under this id has
      // another type, before any null check.
      id = R.id.myUserBottom;
      UserRankingView myUserBottom = (UserRankingView) ViewBindings.findChildViewById(rootView, id);
      if (myUserBottom == null) {
        break missingId;
      }

      id = R.id.myUserTop;
      UserRankingView myUserTop = (UserRankingView) ViewBindings.findChildViewById(rootView, id);
      if (myUserTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found.
      return new RankingFragmentBinding((ConstraintLayout) rootView, emptyView, loadingBinding,
          myUserBottom, myUserTop, recyclerView, swipeRefresh);
    }
    // Reports the last id tried, which is the first one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
