/*
 * Wraps a LinearLayout that contains a ShimmerFrameLayout and six placeholder views, reached only
 * through bind on a root inflated elsewhere. bind resolves shimmerView and then view2 to view7,
 * one after another, and throws with the name of the first id it cannot find; on success it
 * returns a holder of final references to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dortador.norverix.R;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Field numbers match the ids, from placeholder2 holding view2 up to placeholder7 holding view7,
   * so the numbering starts at 2.
   */
  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final View placeholder5;

  @NonNull
  public final View placeholder6;

  @NonNull
  public final View placeholder7;

  /**
   * Only bind calls this constructor, and only after all seven lookups returned non-null views.
   */
  private ShimmerPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4, @NonNull View placeholder5, @NonNull View placeholder6,
      @NonNull View placeholder7) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholder6 = placeholder6;
    this.placeholder7 = placeholder7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // On a break, id is left at the lookup that failed, so the exception names that view; for
    // example, a root lacking view5 passes shimmerView, view2, view3 and view4 and then throws
    // naming view5.
    int id;
    missingId: {
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.view2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View placeholder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View placeholder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ShimmerPlaceholderBinding((LinearLayout) rootView, shimmer, placeholder2,
          placeholder3, placeholder4, placeholder5, placeholder6, placeholder7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
