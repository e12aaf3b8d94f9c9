/*
 * Gives typed references to the fragment_chat views. inflate always inflates detached and then
 * adds the root to the parent itself, so bind receives the layout's own root. bind looks up each
 * id in turn and stops at the first missing one, throwing a NullPointerException that names it.
 * The included loadingChat and toolbar layouts are wrapped in bindings of their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;
import com.dortador.norverix.ui.EmptyView;
import com.google.android.gms.ads.AdView;

/**
 * Typed references to the views of the fragment_chat layout: the messages, the input row and the
 * banner.
 */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton image;

  /**
   * This is an included layout, exposed as its own binding rather than as a view.
   */
  @NonNull
  public final ShimmerSingleViewBinding loadingChat;

  @NonNull
  public final TextField message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor is private, so an instance exists only after bind has found every view.
   */
  private ChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdView adView, @NonNull EmptyView emptyView, @NonNull ImageButton image,
      @NonNull ShimmerSingleViewBinding loadingChat, @NonNull TextField message,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton send,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.emptyView = emptyView;
    this.image = image;
    this.loadingChat = loadingChat;
    this.message = message;
    this.recyclerView = recyclerView;
    this.send = send;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // With attachToParent true, LayoutInflater.inflate would return the parent rather than the
    // layout, so the root is inflated detached and added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // This holds the id last tried, so the error names the view that was missing.
    int id;
    // Any break out of this block skips the return and reaches the throw. The ids are checked in
    // alphabetical order, so when both adContainer and adView are absent, the error names
    // adContainer.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingChat;
      // An included layout is looked up as a plain View and then bound through its own binding
      // class.
      View loadingChat = ViewBindings.findChildViewById(rootView, id);
      if (loadingChat == null) {
        break missingId;
      }
      ShimmerSingleViewBinding binding_loadingChat = ShimmerSingleViewBinding.bind(loadingChat);

      id = R.id.message;
      TextField message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      ImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a fragment_chat with a different root type throws
      // ClassCastException here.
      return new ChatBinding((LinearLayout) rootView, adContainer, adView, emptyView, image,
          binding_loadingChat, message, recyclerView, send, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/send when send
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
