/*
 * Style for third place: it shares three first-place dimensions and has its own picture width,
 * height and color.
 */
package app.ranking;

import com.dortador.norverix.R;

public class ThirdRankingStyle extends DefaultRankingStyle {

    @Override public int getOuterCircle() {
        // This is the same first-place dimension that the second-place style uses.
        return R.dimen.user_ranking_first_outer_circle;
    }

    @Override public int getTextSizePoints() {
        return R.dimen.user_ranking_first_text_size_points;
    }

    @Override public int getPictureWidth() {
        return R.dimen.user_ranking_third_picture_width;
    }

    @Override public int getTextSize(){
        return R.dimen.user_ranking_first_text_size;
    }

    @Override public int getColor() {
        return R.color.ranking_third;
    }

    @Override public int getHeight() {
        return R.dimen.user_ranking_third_height;
    }
}
