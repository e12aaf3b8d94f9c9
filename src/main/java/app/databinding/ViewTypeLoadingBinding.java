/*
 * Wraps view_type_loading, whose root is a FrameLayout, with no child lookups. inflate creates the
 * tree and hands its root to bind, which only casts it.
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
 * Loading row; it holds no views that are read.
 */
public final class ViewTypeLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewTypeLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeLoadingBinding bind(@NonNull View rootView) {
    // No child is searched, so the missing-view exception of the other bindings cannot occur here;
    // a root that is not a FrameLayout throws ClassCastException.
    return new ViewTypeLoadingBinding((FrameLayout) rootView);
  }
}
