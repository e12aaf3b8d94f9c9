/*
 * Converts between booleans and 1/0 ints and checks model values against fixed marker values built
 * here.
 */
package app.common;

import java.util.Calendar;
import java.util.Date;

import app.model2.Address;
import app.util2.DateUtils;

public abstract class ValueUtils {

    public static int booleanToInt(boolean aBoolean) {
        return aBoolean ? 1 : 0;
    }

    public static boolean intToBoolean(int value) {
        // Only 1 maps to true; 0, 2 and -1 all give false.
        return value == 1;
    }

    public static boolean hasValue(Address address) {
        // A null address throws NullPointerException, and an address with a non-null street counts
        // as set.
        return address.getStreet() != null;
    }

    public static boolean isBeforeYear2079(Date date) {
        // Returns true for any date not on the fixed day built here, including dates after it.
        return !DateUtils.isSameDay(date, DateUtils.createDate(2079, Calendar.JANUARY, 1));
    }

    public static boolean isAfterYear2000(Date date) {
        // Returns false only when the date matches the single fixed moment built here, as judged
        // by DateUtils.isSameTime.
        return !DateUtils.isSameTime(date, DateUtils.createDateTimeWithSeconds(2000, 1, 1, 3, 33, 0));
    }

}
