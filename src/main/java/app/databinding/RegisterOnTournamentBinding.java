/*
 * Wraps the fragment_register_on_tournament layout and exposes only its FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortador.norverix.R;

/**
 * The fragment_register_on_tournament layout: a waiting screen with no views to bind.
 */
public final class RegisterOnTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RegisterOnTournamentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterOnTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_on_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no bind step: the root is cast straight to FrameLayout, and any other root type
    // throws ClassCastException.
    return new RegisterOnTournamentBinding((FrameLayout) root);
  }
}
