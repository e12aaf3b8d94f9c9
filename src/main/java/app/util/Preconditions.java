/*
 * Helpers for null-check messages, for rethrowing any Throwable as an unchecked one, and a single
 * shared Throwable.
 */
package app.util;

public abstract class Preconditions {

    public static NullPointerException newNullPointerException(String e) {
        return new NullPointerException(nullMessage(e));
    }

    public static String nullMessage(String e) {
        return e + " Null values are generally not allowed in 3.x operators and sources.";
    }

    public static final Throwable SENTINEL = new Preconditions.SentinelThrowable();

    /**
     * Errors are thrown here, runtime exceptions come back unchanged and checked ones are wrapped,
     * so callers write throw propagate(e).
     */
    public static RuntimeException propagate(Throwable e) {
        if (e instanceof Error) {
            throw (Error)e;
        } else if (e instanceof RuntimeException) {
            return (RuntimeException)e;
        } else {
            return new RuntimeException(e);
        }
    }

    static final class SentinelThrowable extends Throwable {
        SentinelThrowable() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
