/*
 * Supplies the base ranking style: each getter returns an Android resource id from R, not a
 * resolved size or color. The three place styles extend this class and override all six getters.
 */
package app.ranking;

import com.dortador.norverix.R;

public class DefaultRankingStyle implements RankingStyle {
    @Override public int getOuterCircle() {
        return R.dimen.user_ranking_default_outer_circle;
    }

    @Override public int getTextSizePoints() {
        return R.dimen.user_ranking_default_text_size_points;
    }

    @Override public int getPictureWidth() {
        return R.dimen.user_ranking_default_picture_width;
    }

    @Override public int getTextSize() {
        return R.dimen.user_ranking_default_text_size;
    }

    @Override public int getColor() {
        // A transparent color keeps entries outside the top three without a highlight color.
        return R.color.transparent;
    }

    @Override public int getHeight() {
        return R.dimen.user_ranking_default_height;
    }
}
