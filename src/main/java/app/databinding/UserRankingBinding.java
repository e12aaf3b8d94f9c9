/*
 * Wraps a view_type_user_ranking row. Its root is the UserRankingView, so bind only casts it, and
 * both fields refer to that one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.ranking.UserRankingView;

/**
 * Ranking row: the UserRankingView is the whole row.
 */
public final class UserRankingBinding implements ViewBinding {
  @NonNull
  private final UserRankingView rootView;

  @NonNull
  public final UserRankingView userRanking;

  private UserRankingBinding(@NonNull UserRankingView rootView,
      @NonNull UserRankingView userRanking) {
    this.rootView = rootView;
    this.userRanking = userRanking;
  }

  @Override
  @NonNull
  public UserRankingView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the returned root is always the
    // row. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_type_user_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookup can be missing here, but a root of another type throws ClassCastException.
   */
  @NonNull
  public static UserRankingBinding bind(@NonNull View rootView) {
    // userRanking is the root itself, so it is cast rather than looked up.
    UserRankingView userRanking = (UserRankingView) rootView;
    return new UserRankingBinding((UserRankingView) rootView, userRanking);
  }
}
