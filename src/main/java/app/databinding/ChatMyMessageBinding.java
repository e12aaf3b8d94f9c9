/*
 * Holds typed references to the three children of the chat_my_message layout, which sit under a
 * FrameLayout root. inflate always inflates the root detached, adds it to parent itself when
 * asked, and then passes it to bind. bind looks each child up by id in a fixed order and builds
 * the binding only when all three are found. When a lookup fails, id still holds the missing id,
 * and the code after the labelled block turns it into a resource name for the exception message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

/**
 * Chat message of the user: text and a time that starts hidden.
 */
public final class ChatMyMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ChatMyMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.chat_my_message, parent, false);
    // Passing parent to inflate with attach set to false lets parent supply the layout params.
    // Attaching afterwards through addView gives both cases a single path through bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMyMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only success path. Any null lookup breaks out with id still set to
    // that child's id, which skips the constructor.
    missingId: {
      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new ChatMyMessageBinding((FrameLayout) rootView, messageContainer, messageText,
          timeText);
    }
    // getResourceName turns the int id into its full resource name. If only timeText is absent,
    // the message ends with id/timeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
