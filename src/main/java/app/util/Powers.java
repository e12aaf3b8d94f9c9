/*
 * Rounds a capacity up to a power of two, e.g. 17 to 32.
 */
package app.util;

public abstract class Powers {

    public static int tableSizeFor(int cap) {
        return 1 << (32 - Integer.numberOfLeadingZeros(cap - 1));
    }
}
