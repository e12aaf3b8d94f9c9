package app.util2;

public abstract class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Upper-cases the first letter only: "monday 5/11" gives "Monday 5/11".
     */
    public static String capitalize(String value) {
        return isEmptyString(value) ? value : value.substring(0, 1).toUpperCase() + value.substring(1);
    }
}
