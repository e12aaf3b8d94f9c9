/*
 * Wraps the view_type_tournaments_result row. Its root is the HorizontalRecyclerView itself, so
 * the binding has no child lookups and cannot fail with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortador.androidrz.ui.HorizontalRecyclerView;
import com.dortador.norverix.R;

/**
 * Row holding the nested horizontal list of tournament results.
 */
public final class TournamentsResultBinding implements ViewBinding {
  @NonNull
  private final HorizontalRecyclerView rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * Both parameters are the same view, because bind passes the root for each.
   */
  private TournamentsResultBinding(@NonNull HorizontalRecyclerView rootView,
      @NonNull HorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, then added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_type_tournaments_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the layout's root is not a HorizontalRecyclerView, bind fails with ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  public static TournamentsResultBinding bind(@NonNull View rootView) {
    // recyclerView is the root itself, so it is cast rather than looked up.
    HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) rootView;
    return new TournamentsResultBinding((HorizontalRecyclerView) rootView, recyclerView);
  }
}
