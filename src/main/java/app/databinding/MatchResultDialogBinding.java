/*
 * Binds dialog_match_result: a LinearLayout root with a flag, a name and a score picker for each
 * of two teams. The constructor itself finds all six children through find. For that reason
 * inflate builds the binding directly and has no separate bind step. The first missing child
 * throws from inside the constructor with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.ResultPickerView;

/**
 * Binding for the prediction dialog: each team's flag and name beside its score picker.
 */
public final class MatchResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and assigned only in the constructor by find, which never returns null. So after
   * construction each of these six fields holds a found view.
   */
  public final ResultPickerView homeResult;

  public final ResultPickerView awayResult;

  public final ImageView homeFlag;

  public final ImageView awayFlag;

  public final TextView homeTeam;

  public final TextView awayTeam;

  private MatchResultDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The lookups run in the order written. A missing homeResult throws before any later field is
    // assigned.
    homeResult = find(rootView, R.id.homeResult);
    awayResult = find(rootView, R.id.awayResult);
    homeFlag = find(rootView, R.id.homeFlag);
    awayFlag = find(rootView, R.id.awayFlag);
    homeTeam = find(rootView, R.id.homeTeam);
    awayTeam = find(rootView, R.id.awayTeam);
  }

  /**
   * T is inferred from the field being assigned. A view of another class with that id throws
   * ClassCastException at the assignment, not inside find.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no public bind that takes an existing view, so every binding of this class comes
    // from a fresh inflation here.
    return new MatchResultDialogBinding((LinearLayout) root);
  }
}
