/*
 * Binds the views of a picker layout under a LinearLayout root. The layout holds a number label,
 * minus and plus images each with its own LinearLayout container, and a penalty checkbox with its
 * container. inflate creates the layout and calls bind. bind finds all seven children in order and
 * builds the holder, or throws a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minus;

  /**
   * The image and its container are separate fields, so a caller can work with either the inner
   * ImageView or the wrapping LinearLayout.
   */
  @NonNull
  public final LinearLayout minusContainer;

  @NonNull
  public final TextView number;

  @NonNull
  public final CheckBox penalty;

  @NonNull
  public final LinearLayout penaltyContainer;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final LinearLayout plusContainer;

  private ResultPickerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView minus,
      @NonNull LinearLayout minusContainer, @NonNull TextView number, @NonNull CheckBox penalty,
      @NonNull LinearLayout penaltyContainer, @NonNull ImageView plus,
      @NonNull LinearLayout plusContainer) {
    this.rootView = rootView;
    this.minus = minus;
    this.minusContainer = minusContainer;
    this.number = number;
    this.penalty = penalty;
    this.penaltyContainer = penaltyContainer;
    this.plus = plus;
    this.plusContainer = plusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the addView call attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_result_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path can name the view that was not found.
    // With minus present but minusContainer absent, the message ends in id/minusContainer.
    missingId: {
      id = R.id.minus;
      ImageView minus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minusContainer;
      // Container lookups cast to LinearLayout, so a different layout type under this ID throws
      // ClassCastException rather than the missing-view error.
      LinearLayout minusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (minusContainer == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.penalty;
      CheckBox penalty = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.penaltyContainer;
      LinearLayout penaltyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (penaltyContainer == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plusContainer;
      LinearLayout plusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (plusContainer == null) {
        break missingId;
      }

      // Reached only with all seven views present; the root must itself be a LinearLayout for the
      // cast to succeed.
      return new ResultPickerViewBinding((LinearLayout) rootView, minus, minusContainer, number,
          penalty, penaltyContainer, plus, plusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
