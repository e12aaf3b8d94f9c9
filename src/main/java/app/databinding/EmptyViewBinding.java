/*
 * Binds ui_empty_view. Five children sit under a LinearLayout root, and all of them, the button
 * included, must be present for bind to succeed. bind looks them up in the order button,
 * container, descriptionText, emptyImage, titleText, and the first one missing ends binding with
 * its resource name in the message. The binding only gathers references; what each child shows, or
 * whether it is visible, is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Inside of EmptyView: the image in its container, title, description and an optional button.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required to exist in the layout, so bind fails without a view of this id. Whether it is shown
   * is not decided here.
   */
  @NonNull
  public final Button button;

  /**
   * container and emptyImage are found separately from the root. This code does not check that the
   * image sits inside the container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView titleText;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FrameLayout container, @NonNull TextView descriptionText,
      @NonNull ImageView emptyImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.descriptionText = descriptionText;
    this.emptyImage = emptyImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.ui_empty_view, parent, false);
    if (attachToParent) {
      // Adding the root here happens before bind. If a child is missing, the root is already in
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if descriptionText is absent, button and container are found first. Then id
    // becomes R.id.descriptionText and the break skips emptyImage and titleText.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor order. The two TextView children, descriptionText and
      // titleText, rely on position alone to land in the right field.
      return new EmptyViewBinding((LinearLayout) rootView, button, container, descriptionText,
          emptyImage, titleText);
    }
    // The name comes from the root's resources, so it resolves within the same package as the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
