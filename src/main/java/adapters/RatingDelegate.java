/*
 * Binds Member items into a UserRankingView row, choosing a RankingStyle for each row. The
 * RatingListener is passed through to the view, which calls it back. On disposal, the base class's
 * step runs first and then the view's rating is cleared.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserRankingBinding;

import app.ui.delegates.FragmentItemDelegate;

import androidx.fragment.app.Fragment;

import app.model2.Member;

import app.ranking.RankingStyle;
import app.ranking.RankingStyles;

import base.BindingHolder;

import androidx.viewbinding.ViewBinding;

public class RatingDelegate extends FragmentItemDelegate {

    /**
     * This is passed unchanged to every bound row's setRating, so all rows share one
     * RatingListener. In this code, UserRankingFragment passes itself.
     */
    private final RatingListener listener;

    public RatingDelegate(Fragment fragment, RatingListener listener) {
        super(fragment);
        this.listener = listener;
    }

    @Override
    public BindingHolder createHolder(ViewBinding binding) {
        return newHolder((UserRankingBinding) binding);
    }

    @Override
    public void bindHolder(Object model, RecyclerView.ViewHolder holder) {
        bindRating((Member) model, (RatingHolder) holder);
    }

    @Override
    protected Class getModelClass() {
        return Member.class;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return UserRankingBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewDisposed(Object model, RecyclerView.ViewHolder holder) {
        // This goes through rebindRating, which calls super.onViewDisposed itself. Calling this
        // override there instead would recurse.
        rebindRating((Member) model, (RatingHolder) holder);
    }

    public BindingHolder newHolder(UserRankingBinding binding) {
        return new RatingHolder(binding);
    }

    public void bindRating(Member item, RatingHolder holder) {
        // The style depends on the member's minimum and maximum points and the row position.
        RankingStyle rankingStyle = RankingStyles
                .pickStyle(item.getMinPoints(), item.getMaxPoints(), holder.getAdapterPosition());
        holder.getBinding().userRanking.setRating(listener, rankingStyle, item);
    }

    public void rebindRating(Member item, RatingHolder holder) {
        super.onViewDisposed(item, holder);
        // clearRating runs after the base step, so the recycled view holds no member's rating
        // until its next bindRating.
        holder.getBinding().userRanking.clearRating();
    }

    public interface RatingListener {

        void onRate(Member opponent);

        void onReport(Member opponent);

        boolean isRatingEnabled();

        boolean isRatable(Member opponent);
    }

    static class RatingHolder extends BindingHolder<UserRankingBinding> {

        RatingHolder(UserRankingBinding binding) {
            super(binding);
        }
    }
}
