package com.dortador.norverix.ui.ranking;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dortador.norverix.R;

import adapters.RatingDelegate;
import app.common.AppUtils;
import app.databinding.UserRankingBinding2;
import app.model2.Member;
import app.ranking.DefaultRankingStyle;
import app.ranking.RankingStyle;
import app.util2.ImageLoader;

/**
 * One row of a ranking: position, picture, name and points of a member, sized and coloured by a
 * RankingStyle. The same view is the banner of the user's own row above or below the list.
 */
public class UserRankingView extends FrameLayout {

    public interface ScrollListener {

        void onScrollToTop();
    }

    private final UserRankingBinding2 binding;

    public UserRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UserRankingBinding2.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the user's own row in the default style; a tap asks the listener to bring that row
     * into view.
     */
    public void bind(ScrollListener listener, Member member) {
        showMember(new DefaultRankingStyle(), member);
        binding.container.setOnClickListener(v -> listener.onScrollToTop());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * A tap reports the member; a long press rates it, only while rating is on and the member can
     * be rated.
     */
    public void setRating(RatingDelegate.RatingListener listener, RankingStyle style,
                          Member member) {
        showMember(style, member);
        binding.container.setOnClickListener(v -> listener.onReport(member));
        binding.container.setOnLongClickListener(v -> {
            if (!listener.isRatingEnabled() || !listener.isRatable(member)) {
                return false;
            }
            listener.onRate(member);
            return true;
        });
    }

    /**
     * Drops the listeners and the picture, so a recycled row keeps nothing of its last member.
     */
    public void clearRating() {
        binding.container.setOnClickListener(null);
        binding.container.setOnLongClickListener(null);
        binding.profilePicture.setImageResource(R.drawable.ic_default_user);
    }

    private void showMember(RankingStyle style, Member member) {
        Resources res = getResources();
        int color = ContextCompat.getColor(getContext(), style.getColor());
        // Position and points are kept in minPoints and maxPoints; -1 (unset) shows a dash.
        binding.position.setText(AppUtils.formatIdOrDash(member.getMinPoints()));
        binding.name.setText(member.getName());
        binding.points.setText(AppUtils.formatIdOrDash(member.getMaxPoints()));
        float textSize = res.getDimension(style.getTextSize());
        binding.position.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.points.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(style.getTextSizePoints()));
        binding.background.setBackgroundColor(color);
        binding.container.setMinimumHeight(res.getDimensionPixelSize(style.getHeight()));
        // The picture sits in a ring of the style's colour as wide as the outer circle.
        int outer = res.getDimensionPixelSize(style.getOuterCircle());
        binding.profilePicture.getLayoutParams().width = outer;
        binding.profilePicture.getLayoutParams().height = outer;
        int picture = res.getDimensionPixelSize(style.getPictureWidth());
        binding.profilePicture.setBorderWidth((outer - picture) / 2);
        binding.profilePicture.setBorderColor(color);
        binding.profilePicture.requestLayout();
        ImageLoader.loadImageWithAnimation(ImageLoader.withContext(getContext()), member.getBadge(),
                binding.profilePicture, R.drawable.ic_default_user);
    }
}
