/*
 * Holds two date-time patterns for chat timestamps, time only and weekday with date and time. Each
 * has a month-first title and a day-first subtitle, read through LabelProvider.
 */
package app.common;

import app.navigation.LabelProvider;

public enum TimeStampFormat implements LabelProvider {

    WITHOUT_DAY("HH:mm'hs'", "HH:mm'hs'"),
    WITH_DAY("EEEE MM/d - HH:mm'hs'", "EEEE d/MM - HH:mm'hs'");

    private final String pattern;
    private final String altPattern;

    TimeStampFormat(String pattern, String altPattern) {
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
