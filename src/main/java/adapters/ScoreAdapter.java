/*
 * Shows each ReminderSlot as a result row. The row has a position text from the day, a score text
 * from the hour, and an exact-results text from minute and hour, plus the reminder's image and
 * title. A tap hands the slot to ScoreListener, and NestedListAdapter creates a new instance on
 * each bind of a nested list. The numbers pass through AppUtils formatters before being inserted
 * into string resources with the fragment's context.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortador.norverix.R;

import base.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.common.AppUtils;
import app.databinding.ViewTypeTournamentResultBinding;
import app.ui.delegates.FragmentItemDelegate;
import app.model2.ReminderSlot;
import app.ui.BaseFragment;
import app.util2.ImageLoader;
import app.util2.RevealAnimUtils;

public class ScoreAdapter extends FragmentItemDelegate<ReminderSlot, ViewTypeTournamentResultBinding, ScoreAdapter.ScoreViewHolder> {

    private final ScoreListener listener;

    public ScoreAdapter(BaseFragment fragment, ScoreListener listener) {
        super(fragment);
        this.listener = listener;
    }


    @Override
    protected Class<ReminderSlot> getModelClass() {
        return ReminderSlot.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ViewTypeTournamentResultBinding.inflate(inflater, parent, false);
    }

    @Override
    public ScoreViewHolder createHolder(ViewTypeTournamentResultBinding binding) {
        return new ScoreViewHolder(binding);
    }

    @Override
    public void bindItem(ReminderSlot item, ScoreViewHolder holder) {
        // Each value is formatted by AppUtils first and then substituted into its string resource,
        // so the resource decides the surrounding wording.
        holder.getBinding().position.setText(
                getContext().getString(R.string.position, AppUtils.formatValidId(item.getDay()))
        );
        holder.getBinding().score.setText(
                getContext().getString(R.string.score, AppUtils.formatIdOrDash(item.getHour()))
        );
        // This line depends on both minute and hour. A change in hour alters this line as well as
        // the score line above.
        holder.getBinding().exactResults.setText(
                getContext().getString(R.string.exact_results, AppUtils.formatScoreOrDash(item.getMinute(), item.getHour()))
        );
        // The image comes from the reminder's body, and the header drawable is the placeholder.
        ImageLoader.loadImageWithPlaceholderMode(
                ImageLoader.withFragment(getFragment()),
                item.getReminder().getBody(),
                holder.getBinding().tournamentPicture,
                R.drawable.ui_nav_header_background,
                ImageLoader.AnimMode.ONCE
        );
        holder.getBinding().tournamentName.setText(item.getReminder().getTitle());
        holder.getBinding().container.setOnClickListener(view -> onScoreClick(item, view));
    }

    @Override
    public void onViewDisposed(ReminderSlot item, ScoreViewHolder holder) {
        animateItem(item, holder);
    }


    private void onScoreClick(ReminderSlot item, View view) {
        listener.onScoreSelect(item);
    }

    public void animateItem(ReminderSlot item, ScoreViewHolder holder) {
        // Base disposal runs before the picture is hidden, matching the other image adapters.
        super.onViewDisposed(item, holder);
        RevealAnimUtils.makeInvisible(holder.getBinding().tournamentPicture);
    }


    static class ScoreViewHolder extends BindingHolder<ViewTypeTournamentResultBinding> {

        ScoreViewHolder(ViewTypeTournamentResultBinding binding) {
            super(binding);
        }
    }


    public interface ScoreListener {

        void onScoreSelect(ReminderSlot item);
    }
}
