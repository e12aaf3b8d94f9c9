package app.util2;

public abstract class NumberUtils {

    /**
     * start is inside the range and end is not: isInRange(code, 400, 500) holds for 400 to 499.
     */
    public static boolean isInRange(int value, int start, int end) {
        return value >= start && value < end;
    }
}
