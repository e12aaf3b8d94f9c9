/*
 * Wraps an already inflated LinearLayout that holds a ShimmerFrameLayout and two placeholder
 * views. It offers only bind, as FragmentChangeTournamentBinding uses for its loading view; bind
 * resolves shimmerView, then view24, then view27, and throws with the first missing id's resource
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dortador.norverix.R;

public final class ShimmerDualViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * placeholder1 is the view with id view24 and placeholder2 the one with view27; the field
   * numbers do not follow the id numbers.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  private ShimmerDualViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View placeholder1, @NonNull View placeholder2) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDualViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.view24;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.view27;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShimmerDualViewBinding((LinearLayout) rootView, shimmer, placeholder1,
          placeholder2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
