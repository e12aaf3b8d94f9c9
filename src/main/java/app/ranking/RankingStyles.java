/*
 * Maps a place, page number and range to a new RankingStyle object on each call.
 */
package app.ranking;

import app.common.AppUtils;

public abstract class RankingStyles {
    // A top place whose range is too large falls through to the next place's style
    public static RankingStyle pickStyle(int place, int pageNumber, int range){
        // An invalid page number gives the default style, whatever the place or range.
        if(!AppUtils.isValid(pageNumber)) return new DefaultRankingStyle();
        // Worked example: place 1 with range 3 fails the check below 2 and moves to place 2. There
        // 3 is below 4, so the result is SecondRankingStyle. With range 7, all three checks fail
        // and place 4 gives the default. Place 0, a negative place or a place above 3 goes
        // straight to the default.
        switch (place){
            case 1 : if (range < 2) return new FirstRankingStyle();
                     else           return pickStyle(place + 1, pageNumber, range);
            case 2 : if (range < 4) return new SecondRankingStyle();
                     else           return pickStyle(place + 1, pageNumber, range);
            case 3 : if (range < 6) return new ThirdRankingStyle();
                     else           return pickStyle(place + 1, pageNumber, range);
            default: return new DefaultRankingStyle();
        }
    }
}
