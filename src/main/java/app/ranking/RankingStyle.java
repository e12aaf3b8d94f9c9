/*
 * Declares six getters, each returning an Android dimension or color resource id for one ranking
 * style.
 */
package app.ranking;

public interface RankingStyle {
    int getOuterCircle();

    int getTextSizePoints();

    int getPictureWidth();

    int getTextSize();

    int getColor();

    int getHeight();
}
