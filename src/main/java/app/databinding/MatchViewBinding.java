/*
 * Binds the views of a match card under a CardView root. The card holds flags, team names, goal
 * fields, penalty checkboxes, date and time labels, an official-result area with a nested
 * separator binding, a progress bar, and several helper and effect frames. inflate creates the
 * layout and delegates to bind. bind looks up twenty-two children one by one in alphabetical order
 * of field name, takes container from the root itself, and builds the holder only when every
 * lookup succeeds. A missing ID ends binding with a NullPointerException naming the first absent
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dortador.norverix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView awayFlag;

  @NonNull
  public final TextView awayGoals;

  /**
   * awayHelper and homeHelper are kept as plain View with no widget-specific cast, so any view
   * type under those IDs is accepted.
   */
  @NonNull
  public final View awayHelper;

  @NonNull
  public final CheckBox awayPenalties;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final FrameLayout background;

  /**
   * Same object as getRoot's CardView; bind assigns it from rootView, not from a lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView dateSeparator;

  @NonNull
  public final TextView day;

  @NonNull
  public final FrameLayout effect;

  @NonNull
  public final TextView highlightDay;

  @NonNull
  public final ImageView homeFlag;

  @NonNull
  public final TextView homeGoals;

  @NonNull
  public final View homeHelper;

  @NonNull
  public final CheckBox homePenalties;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final TextView hour;

  /**
   * Unlike loading in the screen bindings, this loading is a ProgressBar found directly, not a
   * nested binding.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView officialResult;

  /**
   * Nested binding that wraps the view found under this ID and exposes only that view as its root.
   */
  @NonNull
  public final SeparatorBinding officialResultSeparator;

  /**
   * Distinct from officialResultSeparator: this one is a TextView found by its own ID, while the
   * other is wrapped in a SeparatorBinding.
   */
  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userModified;

  private MatchViewBinding(@NonNull CardView rootView, @NonNull ImageView awayFlag,
      @NonNull TextView awayGoals, @NonNull View awayHelper, @NonNull CheckBox awayPenalties,
      @NonNull TextView awayTeam, @NonNull FrameLayout background, @NonNull CardView container,
      @NonNull TextView dateSeparator, @NonNull TextView day, @NonNull FrameLayout effect,
      @NonNull TextView highlightDay, @NonNull ImageView homeFlag, @NonNull TextView homeGoals,
      @NonNull View homeHelper, @NonNull CheckBox homePenalties, @NonNull TextView homeTeam,
      @NonNull TextView hour, @NonNull ProgressBar loading, @NonNull TextView officialResult,
      @NonNull SeparatorBinding officialResultSeparator, @NonNull TextView separator,
      @NonNull TextView title, @NonNull TextView userModified) {
    this.rootView = rootView;
    this.awayFlag = awayFlag;
    this.awayGoals = awayGoals;
    this.awayHelper = awayHelper;
    this.awayPenalties = awayPenalties;
    this.awayTeam = awayTeam;
    this.background = background;
    this.container = container;
    this.dateSeparator = dateSeparator;
    this.day = day;
    this.effect = effect;
    this.highlightDay = highlightDay;
    this.homeFlag = homeFlag;
    this.homeGoals = homeGoals;
    this.homeHelper = homeHelper;
    this.homePenalties = homePenalties;
    this.homeTeam = homeTeam;
    this.hour = hour;
    this.loading = loading;
    this.officialResult = officialResult;
    this.officialResultSeparator = officialResultSeparator;
    this.separator = separator;
    this.title = title;
    this.userModified = userModified;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attachment happens through the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so a break leaves id on the failing view. If awayFlag
    // through hour all exist but loading is absent, the message ends in id/loading.
    missingId: {
      id = R.id.awayFlag;
      ImageView awayFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (awayFlag == null) {
        break missingId;
      }

      id = R.id.awayGoals;
      TextView awayGoals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayGoals == null) {
        break missingId;
      }

      id = R.id.awayHelper;
      View awayHelper = ViewBindings.findChildViewById(rootView, id);
      if (awayHelper == null) {
        break missingId;
      }

      id = R.id.awayPenalties;
      // awayPenalties and homePenalties are cast to CheckBox, so the layout must place a CheckBox
      // or a subclass under each ID, or the cast throws.
      CheckBox awayPenalties = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (awayPenalties == null) {
        break missingId;
      }

      id = R.id.awayTeam;
      TextView awayTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      id = R.id.background;
      FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // container needs no lookup or null check because it is the root cast to CardView. A root of
      // another type throws ClassCastException here, after the six lookups above have already run.
      CardView container = (CardView) rootView;

      id = R.id.dateSeparator;
      TextView dateSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.effect;
      FrameLayout effect = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.highlightDay;
      TextView highlightDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (highlightDay == null) {
        break missingId;
      }

      id = R.id.homeFlag;
      ImageView homeFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFlag == null) {
        break missingId;
      }

      id = R.id.homeGoals;
      TextView homeGoals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeGoals == null) {
        break missingId;
      }

      id = R.id.homeHelper;
      View homeHelper = ViewBindings.findChildViewById(rootView, id);
      if (homeHelper == null) {
        break missingId;
      }

      id = R.id.homePenalties;
      CheckBox homePenalties = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (homePenalties == null) {
        break missingId;
      }

      id = R.id.homeTeam;
      TextView homeTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.officialResult;
      TextView officialResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialResult == null) {
        break missingId;
      }

      id = R.id.officialResultSeparator;
      // Kept as a plain View because it is handed straight to SeparatorBinding.bind below.
      View officialResultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (officialResultSeparator == null) {
        break missingId;
      }
      // SeparatorBinding.bind only rejects null, which the check above already excludes, so any
      // view type under this ID is accepted.
      SeparatorBinding binding_officialResultSeparator = SeparatorBinding.bind(officialResultSeparator);

      id = R.id.separator;
      TextView separator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userModified;
      TextView userModified = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userModified == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both refer to the
      // same CardView.
      return new MatchViewBinding((CardView) rootView, awayFlag, awayGoals, awayHelper, awayPenalties,
          awayTeam, background, container, dateSeparator, day, effect, highlightDay, homeFlag,
          homeGoals, homeHelper, homePenalties, homeTeam, hour, loading, officialResult,
          binding_officialResultSeparator, separator, title, userModified);
    }
    // Reached only by break; resolves whichever of the twenty-two IDs failed into its
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
