/*
 * Binds the views of the fragment_profile layout to typed fields. The layout holds a collapsing
 * app bar with cover and profile pictures, a list with pull-to-refresh, an empty state, and two
 * included layouts. inflate builds the layout, optionally attaches it, and then calls bind. bind
 * finds each required child by id, wraps the edit and loading includes in their own binding
 * classes, and builds the instance through the private constructor. A missing child stops bind
 * with a NullPointerException naming that child's id, so a returned binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root here is a CoordinatorLayout, unlike the ConstraintLayout roots of the tab, tournaments
 * and ranking bindings.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView coverPicture;

  @NonNull
  public final FrameLayout coverPictureBackground;

  /**
   * A nested binding for the edit include. Its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final ViewTypeSettingItemHorizontalBinding editBinding;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerSingleViewBinding loadingBinding;

  /**
   * A CircleImageView from the hdodenhof library, so the cast in bind fails if the layout uses a
   * plain ImageView for profilePicture.
   */
  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A plain appcompat Toolbar looked up and cast directly, not an include wrapped in
   * ToolbarBinding as in the drarerio tab binding.
   */
  @NonNull
  public final Toolbar toolbar;

  private ProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView coverPicture, @NonNull FrameLayout coverPictureBackground,
      @NonNull ViewTypeSettingItemHorizontalBinding editBinding, @NonNull EmptyView emptyView,
      @NonNull ShimmerSingleViewBinding loadingBinding,
      @NonNull CircleImageView profilePicture, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coverPicture = coverPicture;
    this.coverPictureBackground = coverPictureBackground;
    this.editBinding = editBinding;
    this.emptyView = emptyView;
    this.loadingBinding = loadingBinding;
    this.profilePicture = profilePicture;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_profile. With attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each break jumps past the return with id set to the lookup that failed. Falling through to
    // the end of the block never happens on success.
    missingId: {
      // This is appBarLayout with a capital B, a different id from the appbarLayout used by the
      // drarerio tab layout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coverPicture;
      ImageView coverPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverPicture == null) {
        break missingId;
      }

      id = R.id.coverPictureBackground;
      FrameLayout coverPictureBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverPictureBackground == null) {
        break missingId;
      }

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      // edit is an include. Only its root is checked here, and
      // ViewTypeSettingItemHorizontalBinding.bind takes its inner views.
      ViewTypeSettingItemHorizontalBinding editBinding =
          ViewTypeSettingItemHorizontalBinding.bind(edit);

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
      // The loading include here is bound as ShimmerSingleViewBinding, not
      // ShimmerPlaceholderBinding. The layout must match that binding.
      ShimmerSingleViewBinding loadingBinding = ShimmerSingleViewBinding.bind(loading);

      id = R.id.profilePicture;
      CircleImageView profilePicture = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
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

      // This id is also used by the drarerio tab binding, where it is bound as an include, so each
      // layout decides what the id points to.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout last. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coverPicture, coverPictureBackground, editBinding, emptyView,
          loadingBinding, profilePicture, recyclerView, swipeRefresh, toolbar);
    }
    // id holds the last id tried, which is the missing one. For example, a missing recyclerView
    // yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
