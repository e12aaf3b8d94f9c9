/*
 * Binds the views of the fragment_public_friend_tournaments layout. That layout holds an ad
 * container, a list with pull-to-refresh, an empty state and an included loading layout. inflate
 * creates the layout, optionally attaches it, and then calls bind. bind checks each child id in
 * order, binds the loading include as ShimmerDualViewBinding, and passes the results to the
 * private constructor. The first missing child ends bind with a NullPointerException naming that
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and assigned once, so a binding keeps pointing at the same views for
 * its whole life.
 */
public final class PublicFriendTournamentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A nested binding for the loading include, bound as ShimmerDualViewBinding, unlike the
   * placeholder and single-view shimmers used by the other fragment bindings.
   */
  @NonNull
  public final ShimmerDualViewBinding loadingBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private PublicFriendTournamentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AdView adView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyView emptyView,
      @NonNull ShimmerDualViewBinding loadingBinding, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.loadingBinding = loadingBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_public_friend_tournaments. A null parent works only with
   * attachToParent false, since addView is called on parent otherwise.
   */
  @NonNull
  public static PublicFriendTournamentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so that the attach below happens once and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_public_friend_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so with several views missing, only the first one in this order
   * is reported.
   */
  @NonNull
  public static PublicFriendTournamentsFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // loading is an include. Only its root is found here, and ShimmerDualViewBinding.bind takes
      // its inner views.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ShimmerDualViewBinding loadingBinding = ShimmerDualViewBinding.bind(loading);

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

      // The ConstraintLayout cast happens after all lookups. A wrong root type surfaces as
      // ClassCastException at this point.
      return new PublicFriendTournamentsFragmentBinding((ConstraintLayout) rootView, adContainer,
          adView, coordinatorLayout, emptyView, loadingBinding, recyclerView, swipeRefresh);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
