/*
 * Pairs two date patterns for each style. The first, returned by getTitle(), puts the month first,
 * and the second, returned by getSubtitle(), puts the day first. FOR_DB and WITH_SLASH_MONTH_YEAR
 * are the exceptions: their two patterns are identical.
 */
package app.types;

import app.navigation.LabelProvider;

public enum DateFormatPattern implements LabelProvider {
    WITH_SLASH("MM/dd", "dd/MM"), WITH_SLASH_MONTH_YEAR("MM/yy", "MM/yy"), WITH_SLASH_YEAR("MM/dd/yyyy", "dd/MM/yyyy"),
    /**
     * FOR_DB uses year-month-day in both slots, so text in that form sorts in date order.
     */
    WITH_DASH_YEAR("MM-dd-yyyy", "dd-MM-yyyy"), FOR_DB("yyyy-MM-dd", "yyyy-MM-dd");

    private final String parsePattern;
    private final String displayPattern;

    DateFormatPattern(String parsePattern, String displayPattern) {

        this.parsePattern = parsePattern;
        this.displayPattern = displayPattern;
    }

    // getters

    @Override
    public String getTitle() {
        return parsePattern;
    }

    @Override
    public String getSubtitle() {
        return displayPattern;
    }
}
