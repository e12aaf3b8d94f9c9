/*
 * Binds fragment_create_friend_tournament. Seven required children sit under a ScrollView root:
 * two TextField inputs, a button, a progress bar, a checkbox, and an image inside its frame.
 * inflate hands the detached or attached root to bind. bind checks the ids in the order the fields
 * are declared and stops at the first child it cannot find. Every child is found by searching
 * beneath the root, so the constructor receives only non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;

/**
 * Binding for fragment_create_friend_tournament: the form of a new friend tournament under a
 * ScrollView root.
 */
public final class CreateGarneNiaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The generic result of findChildViewById is checked against TextField at the assignment in
   * bind. A view of another class with this id therefore throws ClassCastException rather than
   * binding.
   */
  @NonNull
  public final TextField description;

  @NonNull
  public final Button doneButton;

  /**
   * Shares its type with description. The two differ only by which id fills them, so swapping
   * those ids in bind would still compile.
   */
  @NonNull
  public final TextField name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox publicTournamentCheckBox;

  @NonNull
  public final ImageView tournamentPicture;

  /**
   * Bound as a separate reference from tournamentPicture. Both must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout tournamentPictureContainer;

  private CreateGarneNiaBinding(@NonNull ScrollView rootView, @NonNull TextField description,
      @NonNull Button doneButton, @NonNull TextField name, @NonNull ProgressBar progressBar,
      @NonNull CheckBox publicTournamentCheckBox, @NonNull ImageView tournamentPicture,
      @NonNull FrameLayout tournamentPictureContainer) {
    this.rootView = rootView;
    this.description = description;
    this.doneButton = doneButton;
    this.name = name;
    this.progressBar = progressBar;
    this.publicTournamentCheckBox = publicTournamentCheckBox;
    this.tournamentPicture = tournamentPicture;
    this.tournamentPictureContainer = tournamentPictureContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGarneNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_friend_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGarneNiaBinding bind(@NonNull View rootView) {
    int id;
    // For example, if progressBar is absent, bind first finds description, doneButton and name. It
    // then sets id to R.id.progressBar, the null result triggers the break, and the message names
    // progressBar. The three later ids are never looked up.
    missingId: {
      id = R.id.description;
      TextField description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextField name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publicTournamentCheckBox;
      CheckBox publicTournamentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (publicTournamentCheckBox == null) {
        break missingId;
      }

      id = R.id.tournamentPicture;
      ImageView tournamentPicture = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPicture == null) {
        break missingId;
      }

      id = R.id.tournamentPictureContainer;
      FrameLayout tournamentPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPictureContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. description and name are both
      // TextField, so their positions must be kept in step by hand.
      return new CreateGarneNiaBinding((ScrollView) rootView, description, doneButton, name,
          progressBar, publicTournamentCheckBox, tournamentPicture, tournamentPictureContainer);
    }
    // id can only be one of the seven child ids here, because the block is left only through a
    // break after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
