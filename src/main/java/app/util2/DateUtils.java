package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.navigation.LabelProvider;

/**
 * Dates are built, compared and formatted in the device's time zone. Months are 0-based, as in
 * Calendar (January is 0).
 */
public abstract class DateUtils {

    public static Date now() {
        return new Date();
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight of the given day.
     */
    public static Date createDate(int year, int month, int day) {
        return createDateTimeWithSeconds(year, month, day, 0, 0, 0);
    }

    public static Date createDateTimeWithSeconds(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Same calendar day, whatever the time. False when either date is null.
     */
    public static boolean isSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        Calendar a = toCalendar(first);
        Calendar b = toCalendar(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same instant to the second (milliseconds are ignored). False when either date is null.
     */
    public static boolean isSameTime(Date first, Date second) {
        return first != null && second != null && first.getTime() / 1000 == second.getTime() / 1000;
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, now());
    }

    public static boolean isTomorrow(Date date) {
        return isSameDay(date, addDays(now(), 1));
    }

    public static boolean isYesterday(Date date) {
        return isSameDay(date, addDays(now(), -1));
    }

    /**
     * The US writes dates month first; everyone else here day first.
     */
    public static boolean isUsLocale() {
        return "US".equals(Locale.getDefault().getCountry());
    }

    /**
     * The format's title holds the month-first pattern, used for the US, and its subtitle the
     * day-first one, used elsewhere.
     */
    public static String formatDate(Date date, LabelProvider format) {
        return new SimpleDateFormat(getPattern(format), Locale.getDefault()).format(date);
    }

    /**
     * The reverse of formatDate; null when the value does not match the pattern.
     */
    public static Date parseDate(String value, LabelProvider format) {
        try {
            return new SimpleDateFormat(getPattern(format), Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String getPattern(LabelProvider format) {
        return isUsLocale() ? format.getTitle() : format.getSubtitle();
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
