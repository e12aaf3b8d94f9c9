/*
 * Binds view_type_request_to_join, a FrameLayout, to its button and progress bar. inflate creates
 * the tree and calls bind, which searches for the button and then the progress bar and builds the
 * binding only when both are found; otherwise it throws a NullPointerException naming the absent
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Request-to-join header: the button and the progress shown while the request runs.
 */
public final class ViewTypeRequestToJoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar loading;

  private ViewTypeRequestToJoinBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.button = button;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeRequestToJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_type_request_to_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the FrameLayout itself because inflate got attachToRoot false, which bind's cast
    // needs.
    return bind(root);
  }

  @NonNull
  public static ViewTypeRequestToJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only after button was found; a missing progress bar leaves id at R.id.loading,
      // which the message below reports.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups have succeeded.
      return new ViewTypeRequestToJoinBinding((FrameLayout) rootView, button, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
