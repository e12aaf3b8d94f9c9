/*
 * Binds the view_type_tournament_result layout, a CardView root holding four TextViews and an
 * ImageView, with the root also exposed as container. inflate creates the tree and passes its root
 * to bind; bind casts the root, then looks up exactResults, position, score, tournamentName and
 * tournamentPicture in that order, returning the holder only when all five were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortador.norverix.R;

public final class ViewTypeTournamentResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView exactResults;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final ImageView tournamentPicture;

  private ViewTypeTournamentResultBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView exactResults, @NonNull TextView position, @NonNull TextView score,
      @NonNull TextView tournamentName, @NonNull ImageView tournamentPicture) {
    this.rootView = rootView;
    this.container = container;
    this.exactResults = exactResults;
    this.position = position;
    this.score = score;
    this.tournamentName = tournamentName;
    this.tournamentPicture = tournamentPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTypeTournamentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards gives one path for both
    // cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_type_tournament_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTypeTournamentResultBinding bind(@NonNull View rootView) {
    // After a break, id holds the failing lookup; for example, if score is absent, exactResults
    // and position pass and the message names score, with tournamentName and tournamentPicture
    // never checked.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before the missing-view
      // checks.
      CardView container = (CardView) rootView;

      id = R.id.exactResults;
      TextView exactResults = ViewBindings.findChildViewById(rootView, id);
      if (exactResults == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tournamentName;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournamentPicture;
      ImageView tournamentPicture = ViewBindings.findChildViewById(rootView, id);
      if (tournamentPicture == null) {
        break missingId;
      }

      return new ViewTypeTournamentResultBinding((CardView) rootView, container, exactResults,
          position, score, tournamentName, tournamentPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException instead of returning null means callers never see a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
