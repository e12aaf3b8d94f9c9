/*
 * Wraps a view_type_match row whose root is the MatchView, so match and getRoot return the same
 * view and bind needs no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.MatchView;

/**
 * Match row: the MatchView is the whole row.
 */
public final class ViewTypeMatchBinding implements ViewBinding {
  @NonNull
  private final MatchView rootView;

  @NonNull
  public final MatchView match;

  private ViewTypeMatchBinding(@NonNull MatchView rootView, @NonNull MatchView match) {
    this.rootView = rootView;
    this.match = match;
  }

  @Override
  @NonNull
  public MatchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added to parent only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_type_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a MatchView fails at the cast with ClassCastException.
   */
  @NonNull
  public static ViewTypeMatchBinding bind(@NonNull View rootView) {
    // match is the root itself, so it is cast rather than looked up.
    MatchView match = (MatchView) rootView;
    return new ViewTypeMatchBinding((MatchView) rootView, match);
  }
}
