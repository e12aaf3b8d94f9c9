/*
 * Lists date-time patterns for match and result dates, each in two forms. The title holds the
 * month-before-day order and the subtitle holds day-before-month. Callers read them through the
 * LabelProvider getters.
 */
package app.common;

import app.navigation.LabelProvider;

public enum MatchDateFormat implements LabelProvider {

    MATCH_DATE_DAY("EEEE MM/d - HH:mm'hs'", "EEEE d/MM - HH:mm'hs'"),
    MATCH_DATE_DAY_WITH_YEAR("EEEE MM/d/yy - HH:mm'hs'", "EEEE d/MM/yy - HH:mm'hs'"),
    MATCH_DATE_DAY_WITHOUT_HOUR("EEEE MM/d", "EEEE d/MM"),
    MATCH_DATE_DAY_WITH_YEAR_WITHOUT_HOUR("EEEE MM/d/yy", "EEEE d/MM/yy"),
    /**
     * The hour-only pattern is the same in both forms because it has no day or month.
     */
    MATCH_DATE_HOUR("HH:mm'hs'", "HH:mm'hs'"),
    /**
     * The USER_RESULT patterns add seconds to the time, unlike the match patterns above.
     */
    USER_RESULT("EEEE MM/d - HH:mm:ss'hs'", "EEEE d/MM - HH:mm:ss'hs'"),
    USER_RESULT_WITH_YEAR("EEEE MM/d/yy - HH:mm:ss'hs'", "EEEE d/MM/yy - HH:mm:ss'hs'");

    private final String pattern;
    private final String altPattern;

    MatchDateFormat(String pattern, String altPattern) {
        this.pattern = pattern;
        this.altPattern = altPattern;
    }

    @Override
    public String getTitle() {
        return pattern;
    }

    @Override
    public String getSubtitle() {
        return altPattern;
    }

}
