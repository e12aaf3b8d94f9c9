/*
 * Binds a LinearLayout root holding a ShimmerFrameLayout and one placeholder view; bind is its
 * only entry point, takes a root inflated elsewhere, and checks the shimmerView id before the view
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dortador.norverix.R;

public final class ShimmerSingleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View placeholder;

  private ShimmerSingleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View placeholder) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSingleViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names whichever of the two views was missing
    // first.
    int id;
    missingId: {
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.view;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ShimmerSingleViewBinding((LinearLayout) rootView, shimmer, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
