/*
 * Gives typed references to the chat_image views, which both picture-row delegates fill. inflate
 * inflates detached and then adds the root itself, so bind always receives the layout root. bind
 * stops at the first missing id and throws, naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Chat picture message: sender name, picture and time.
 */
public final class ChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * ProfileCardAdapter casts this view's layout params to FrameLayout.LayoutParams, so it must sit
   * directly inside a FrameLayout.
   */
  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView timeText;

  /**
   * DelegateCardAdapter colours this name per sender, while ProfileCardAdapter hides it for the
   * user's own pictures.
   */
  @NonNull
  public final TextView userNameText;

  private ChatImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout messageContainer, @NonNull TextView timeText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.image = image;
    this.messageContainer = messageContainer;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.chat_image, parent, false);
    // inflate with attachToParent true would return the parent, so the detached root is added here
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageBinding bind(@NonNull View rootView) {
    // This keeps the id last tried, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatImageBinding((FrameLayout) rootView, image, messageContainer, timeText,
          userNameText);
    }
    // When both image and timeText are missing, the lookup order means only image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
