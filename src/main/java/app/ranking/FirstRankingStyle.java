/*
 * Style for first place: every getter returns an id for a first-place dimension or for the
 * first-place color. RankingStyles.pickStyle returns it for place 1 with a range below 2.
 */
package app.ranking;

import com.dortador.norverix.R;

public class FirstRankingStyle extends DefaultRankingStyle {
    @Override public int getOuterCircle() {
        return R.dimen.user_ranking_first_outer_circle;
    }

    @Override public int getTextSizePoints() {
        return R.dimen.user_ranking_first_text_size_points;
    }

    @Override public int getPictureWidth() {
        return R.dimen.user_ranking_first_picture_width;
    }

    @Override public int getTextSize(){
        return R.dimen.user_ranking_first_text_size;
    }

    @Override public int getColor() {
        // This is the only color that differs from the default for first place.
        return R.color.ranking_first;
    }

    @Override public int getHeight() {
        return R.dimen.user_ranking_first_height;
    }
}
