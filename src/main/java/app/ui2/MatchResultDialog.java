/*
 * Dialog for entering a match score with two ResultPickerView pickers, one for home and one for
 * away. The static show stores the Match, which is kept across recreation under the "match" key.
 * getContentView wires the pickers so that, in live matches, a tied selection shows penalty
 * buttons and the two penalty flags stay opposite. It pre-fills the pickers from the venue when
 * one exists. The OK-labelled negative button builds an Event from the picker state and passes it
 * with the match to the host's ResultListener.
 */
package app.ui2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;
import com.dortador.norverix.ui.ResultPickerView;

import java.util.Objects;

import app.common.FlagHelper;
import app.databinding.MatchResultDialogBinding;
import dialogs.AttachingDialogFragment;
import app.model2.Event;
import app.model2.Match;
import app.util2.DateUtils;

public class MatchResultDialog extends AttachingDialogFragment<MatchResultDialog.ResultListener> {

    /**
     * Implemented by the host that getCallbackHost returns. onNegativeClick casts the host to this
     * type.
     */
    public interface ResultListener {
        void onResultConfirmed(Match match_, Event event_);
    }

    private MatchResultDialogBinding binding;
    /**
     * Set before showing and restored from the saved bundle. Most methods dereference it, so it
     * must not be null once the view is built.
     */
    private Match match;

    /**
     * Compares the selected values of the two pickers. This comparison drives whether the penalty
     * buttons are visible.
     */
    private boolean isSelectionTied() {
        return binding.homeResult.getSelected() == binding.awayResult.getSelected();
    }

    /**
     * Compares the venue's getMaxAttendees and getAttendeeCount, the same two values applyScores
     * loads into the home and away pickers. It assumes a non-null venue.
     */
    private boolean isScoreTied() {
        return  match.getVenue().getMaxAttendees() == match.getVenue().getAttendeeCount();
    }

    private void setMatch(Match match_) {
        this.match = match_;
    }

    /**
     * The match is held on the instance instead of in arguments, and onSaveInstanceState writes it
     * to the bundle.
     */
    public static void show(FragmentManager manager_, Match match_) {
        MatchResultDialog dialog_ = new MatchResultDialog();
        dialog_.setMatch(match_);
        if (manager_.findFragmentByTag(getDialogTag()) == null) {
            dialog_.show(manager_, getDialogTag());
        }
    }

    private static String getDialogTag() {
        return MatchResultDialog.class.getName();
    }

    /**
     * Loads getMaxAttendees into the home picker and getAttendeeCount into the away picker.
     * Penalty flags are applied only for a live match with equal values. For example, 2 and 2
     * while live copy isPublished to home and isCancelled to away.
     */
    private void applyScores() {
        binding.homeResult.setNumber(match.getVenue().getMaxAttendees());
        binding.awayResult.setNumber(match.getVenue().getAttendeeCount());
        if (match.isLive() && isScoreTied()) {
            binding.homeResult.setPenalty(match.getVenue().isPublished());
            binding.awayResult.setPenalty(match.getVenue().isCancelled());
        }
    }

    private void dismissDialog(View v_) {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * A live match with equal selections produces an Event that includes both penalty flags.
     * Otherwise the shorter constructor is used. Both constructors take the away selection first
     * and then the home selection, followed by DateUtils.now() and "-".
     */
    private Event buildResult() {
        if (match.isLive() && binding.homeResult.getSelected() == binding.awayResult.getSelected()) {
            return new Event(binding.awayResult.getSelected(), binding.homeResult.getSelected(), binding.homeResult.getPenalty(), binding.awayResult.getPenalty(), DateUtils.now(),"-");
        } else {
            return new Event(binding.awayResult.getSelected(), binding.homeResult.getSelected(), DateUtils.now(), "-");
        }
    }

    /**
     * Does nothing for matches that are not live, so their penalty buttons keep whatever state the
     * layout gives them.
     */
    private void updatePenaltyState() {
        if (match.isLive()) {
            if (isSelectionTied()) {
                binding.homeResult.showPenaltyButton();
                binding.awayResult.showPenaltyButton();
            } else {
                binding.homeResult.hidePenaltyButton();
                binding.awayResult.hidePenaltyButton();
            }
        }
    }

    @Override
    protected View getCustomView() {
        View view_ = LayoutInflater.from(getContext()).inflate(R.layout.dialog_match_result_appbar, null);
        TextView title_ = view_.findViewById(R.id.title);
        ImageView icon_ = view_.findViewById(R.id.icon);
        title_.setText(getString(R.string.match_result_dialog_title));
        icon_.setOnClickListener(v_ -> dismissDialog(v_));
        return view_;
    }

    @Override
    protected View getContentView() {
        binding = MatchResultDialogBinding.inflate(LayoutInflater.from(getContext()), null, false);
        // allowsCancel() is overridden below to return true, so the dialog stays cancelable.
        setCancelable(allowsCancel());
        // Choosing a penalty on one side sets the other side to the opposite value. Any score
        // change re-checks whether the penalty buttons should show.
        binding.homeResult.setOnResultListener(new ResultPickerView.ResultListener() {
            @Override
            public void onPenaltyChanged(boolean selected_) {
                binding.awayResult.setPenalty(!selected_);
            }

            @Override
            public void onResultChanged(int value_) {
                updatePenaltyState();
            }

        });
        binding.awayResult.setOnResultListener(new ResultPickerView.ResultListener() {
            @Override
            public void onPenaltyChanged(boolean selected_) {
                binding.homeResult.setPenalty(!selected_);
            }

            @Override
            public void onResultChanged(int value_) {
                updatePenaltyState();
            }

        });
        binding.homeFlag.setImageResource(FlagHelper.getFlagResource(getContext(), match.getHomeTeam().getZip()));
        binding.homeTeam.setText(match.getHomeTeam().getCity());
        binding.awayFlag.setImageResource(FlagHelper.getFlagResource(getContext(), match.getAwayTeam().getZip()));
        binding.awayTeam.setText(match.getAwayTeam().getCity());
        // With no venue, the pickers keep their defaults, and only the penalty-button visibility
        // is set from them.
        if (match.getVenue() != null) {
            applyScores();
        } else {
            updatePenaltyState();
        }
        return binding.getRoot();
    }

    /**
     * The labels are crossed with the method names: the positive button reads cancel and the
     * negative reads ok. onNegativeClick treats the negative button as confirm.
     */
    @Override
    protected String getPositiveText() {
        return getString(R.string.cancel);
    }

    @Override
    protected String getNegativeText() {
        return getString(R.string.ok);
    }

    @Override
    protected boolean useCustomView() {
        return true;
    }

    @Override
    protected boolean showContentView() {
        return true;
    }

    @Override
    public boolean allowsCancel() {
        return true;
    }

    @Override
    protected void onNegativeClick(DialogInterface dialog, int which) {
        // The negative button, labelled OK, confirms. The host receives the match and an Event built from the
        // current picker state.
        ((ResultListener) getCallbackHost()).onResultConfirmed(match, buildResult());
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // Reads the Parcelable that onSaveInstanceState stores under the same "match" key.
        this.match = bundle.getParcelable("match");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("match", match);
    }

    @Override
    protected Class getHostClass() {
        return ResultListener.class;
    }
}
