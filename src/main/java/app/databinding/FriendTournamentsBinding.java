/*
 * Holds typed references to the views of the friend tournaments layout, so callers reach them
 * through fields instead of repeated lookups. inflate builds the layout from a LayoutInflater and
 * hands the result to bind. bind finds each required child by resource ID in a fixed order, then
 * either builds the holder or throws on the first view it cannot find. getRoot returns the
 * top-level ConstraintLayout that bind received.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendTournamentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton addGarneNia;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Not a view but a nested binding, built by passing the view found under the loading ID to
   * ShimmerDualViewBinding.bind.
   */
  @NonNull
  public final ShimmerDualViewBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View toolbar;

  private FriendTournamentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AdView adView,
      @NonNull FloatingActionButton addGarneNia,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EmptyView emptyView,
      @NonNull ShimmerDualViewBinding loading, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.addGarneNia = addGarneNia;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // parent without adding the view. The addView call below attaches it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_friend_tournamets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendTournamentsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing lookup breaks out with id still holding the ID that failed, so
    // the code after the block can name it. Lookups run top to bottom, so if both adView and
    // toolbar are absent, only adView is reported.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches below rootView, and the cast throws ClassCastException if a
      // view of another type sits under that ID.
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addGarneNia;
      FloatingActionButton addGarneNia =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addGarneNia == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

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
      ShimmerDualViewBinding binding_loading = ShimmerDualViewBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new FriendTournamentsBinding((ConstraintLayout) rootView, adContainer, adView,
          addGarneNia, coordinatorLayout, emptyView, binding_loading, recyclerView,
          swipeRefresh, toolbar);
    }
    // getResourceName turns the failing ID into its package:type/entry form, for example ending in
    // id/adView, so the message names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
