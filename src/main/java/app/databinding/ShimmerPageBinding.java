/*
 * Wraps an already inflated LinearLayout containing a ShimmerFrameLayout and twenty-one
 * placeholder views, bound by FragmentCategoryBinding for its loading block. It offers only bind,
 * so callers pass a root inflated elsewhere. bind walks the ids in a fixed sequence, keeps the
 * current id in a local so a break out of the labelled block can report it, and returns a holder
 * only when all twenty-two lookups succeeded.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dortador.norverix.R;

public final class ShimmerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * placeholder1 to placeholder10 are the views with ids view10 through view19, in that order.
   */
  @NonNull
  public final View placeholder1;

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

  @NonNull
  public final View placeholder8;

  @NonNull
  public final View placeholder9;

  /**
   * Last of the view1x group, bound to view19.
   */
  @NonNull
  public final View placeholder10;

  /**
   * Bound to view2, which in the lookup order sits between view19 and view20.
   */
  @NonNull
  public final View placeholder11;

  /**
   * placeholder12 to placeholder14 are view20, view21 and view22.
   */
  @NonNull
  public final View placeholder12;

  @NonNull
  public final View placeholder13;

  @NonNull
  public final View placeholder14;

  /**
   * placeholder15 to placeholder21 are view3 through view9.
   */
  @NonNull
  public final View placeholder15;

  @NonNull
  public final View placeholder16;

  @NonNull
  public final View placeholder17;

  @NonNull
  public final View placeholder18;

  @NonNull
  public final View placeholder19;

  @NonNull
  public final View placeholder20;

  @NonNull
  public final View placeholder21;

  /**
   * Private, so instances come only from bind, which passes references it has already checked to
   * be non-null.
   */
  private ShimmerPageBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4, @NonNull View placeholder5, @NonNull View placeholder6,
      @NonNull View placeholder7, @NonNull View placeholder8, @NonNull View placeholder9,
      @NonNull View placeholder10, @NonNull View placeholder11, @NonNull View placeholder12,
      @NonNull View placeholder13, @NonNull View placeholder14, @NonNull View placeholder15,
      @NonNull View placeholder16, @NonNull View placeholder17, @NonNull View placeholder18,
      @NonNull View placeholder19, @NonNull View placeholder20, @NonNull View placeholder21) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholder6 = placeholder6;
    this.placeholder7 = placeholder7;
    this.placeholder8 = placeholder8;
    this.placeholder9 = placeholder9;
    this.placeholder10 = placeholder10;
    this.placeholder11 = placeholder11;
    this.placeholder12 = placeholder12;
    this.placeholder13 = placeholder13;
    this.placeholder14 = placeholder14;
    this.placeholder15 = placeholder15;
    this.placeholder16 = placeholder16;
    this.placeholder17 = placeholder17;
    this.placeholder18 = placeholder18;
    this.placeholder19 = placeholder19;
    this.placeholder20 = placeholder20;
    this.placeholder21 = placeholder21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPageBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry name shown in the exception.
    int id;
    missingId: {
      // Lookups stop at the first absent view; when several are missing, only the first in this
      // sequence is reported.
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The ids are visited in string order of their names, so view10 comes before view2, and no
      // view named view1 is ever looked up.
      id = R.id.view10;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = R.id.view12;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = R.id.view13;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = R.id.view14;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = R.id.view15;
      View placeholder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder6 == null) {
        break missingId;
      }

      id = R.id.view16;
      View placeholder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7 == null) {
        break missingId;
      }

      id = R.id.view17;
      View placeholder8 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder8 == null) {
        break missingId;
      }

      id = R.id.view18;
      View placeholder9 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder9 == null) {
        break missingId;
      }

      id = R.id.view19;
      View placeholder10 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder10 == null) {
        break missingId;
      }

      // For example, if view2 alone is missing, shimmerView and ten placeholder lookups succeed
      // and the exception names view2.
      id = R.id.view2;
      View placeholder11 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder11 == null) {
        break missingId;
      }

      id = R.id.view20;
      View placeholder12 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder12 == null) {
        break missingId;
      }

      id = R.id.view21;
      View placeholder13 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder13 == null) {
        break missingId;
      }

      id = R.id.view22;
      View placeholder14 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder14 == null) {
        break missingId;
      }

      // From here the single-digit ids fill the last seven placeholders.
      id = R.id.view3;
      View placeholder15 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder15 == null) {
        break missingId;
      }

      id = R.id.view4;
      View placeholder16 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder16 == null) {
        break missingId;
      }

      id = R.id.view5;
      View placeholder17 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder17 == null) {
        break missingId;
      }

      id = R.id.view6;
      View placeholder18 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder18 == null) {
        break missingId;
      }

      id = R.id.view7;
      View placeholder19 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder19 == null) {
        break missingId;
      }

      id = R.id.view8;
      View placeholder20 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder20 == null) {
        break missingId;
      }

      // view9 is the last check; reaching the return means all twenty-two views were found.
      id = R.id.view9;
      View placeholder21 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder21 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, and it
      // only runs after every child lookup passed.
      return new ShimmerPageBinding((LinearLayout) rootView, shimmer, placeholder1, placeholder2,
          placeholder3, placeholder4, placeholder5, placeholder6, placeholder7, placeholder8,
          placeholder9, placeholder10, placeholder11, placeholder12, placeholder13, placeholder14,
          placeholder15, placeholder16, placeholder17, placeholder18, placeholder19, placeholder20,
          placeholder21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
