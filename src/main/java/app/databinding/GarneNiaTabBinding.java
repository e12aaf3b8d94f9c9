/*
 * Binds fragment_friend_tournament under a CoordinatorLayout root. It holds ten directly bound
 * views and two included layouts. For the includes editToolbar and loadingState, bind finds the
 * include's root by id and hands it to ToolbarBinding.bind and ShimmerDualViewBinding.bind. Those
 * nested bindings check their own children and can throw their own missing-view errors partway
 * through this bind. The finished binding exposes the nested bindings in place of the raw include
 * views, and every lookup must succeed before the constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

/**
 * Binding for fragment_friend_tournament: a collapsing cover over the point-system tabs and their
 * pages, under a CoordinatorLayout root. editToolbar and loadingState are includes.
 */
public final class GarneNiaTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addUserButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds a nested binding, not a view. The include's own root view is reached with
   * editToolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding editToolbar;

  /**
   * EmptyView is a view class of this app and is bound directly, not through a nested binding.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * Another nested binding. Its children belong to the shimmer layout, not to this one.
   */
  @NonNull
  public final ShimmerDualViewBinding loadingState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tournamentPicture;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View tournamentPictureBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private GarneNiaTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addUserButton, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ToolbarBinding editToolbar,
      @NonNull EmptyView emptyView, @NonNull ShimmerDualViewBinding loadingState,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView tournamentPicture,
      @NonNull View tournamentPictureBackground, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.editToolbar = editToolbar;
    this.emptyView = emptyView;
    this.loadingState = loadingState;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tournamentPicture = tournamentPicture;
    this.tournamentPictureBackground = tournamentPictureBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarneNiaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarneNiaTabBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tabLayout is absent, both nested binds have already run by the time it is
    // looked up. The break then skips toolbar, tournamentPicture, tournamentPictureBackground and
    // viewPager, and the message names tabLayout.
    missingId: {
      id = R.id.addUserButton;
      FloatingActionButton addUserButton = ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.editToolbar;
      // Found as a plain View, because only the include's root is needed to pass on to
      // ToolbarBinding.bind.
      View editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }
      // The nested bind runs before emptyView is looked up. If the toolbar layout lacks a child,
      // the exception comes from ToolbarBinding and names that child, not an id from this layout.
      ToolbarBinding binding_editToolbar = ToolbarBinding.bind(editToolbar);

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // Same two-step handling as editToolbar: find the include's root here, then let its own
      // binding class check the inside.
      ShimmerDualViewBinding binding_loadingState = ShimmerDualViewBinding.bind(loadingState);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tournamentPicture;
      ImageView tournamentPicture = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPicture == null) {
        break missingId;
      }

      id = R.id.tournamentPictureBackground;
      View tournamentPictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPictureBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The nested bindings go in the editToolbar and loadingState slots. Every other argument is
      // a view found above, in constructor order.
      return new GarneNiaTabBinding((CoordinatorLayout) rootView, addUserButton, appBarLayout,
          collapsingToolbarLayout, binding_editToolbar, emptyView, binding_loadingState,
          swipeRefresh, tabLayout, toolbar, tournamentPicture, tournamentPictureBackground,
          viewPager);
    }
    // If a nested bind has already thrown, this line is never reached, because those errors come
    // out of the nested bind call directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
