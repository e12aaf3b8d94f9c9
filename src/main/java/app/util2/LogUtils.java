package app.util2;

import android.util.Log;

public abstract class LogUtils {

    /**
     * Logs "method: message" under tag.
     */
    public static void logDebug(String tag, String method, String message) {
        Log.d(tag, method + ": " + message);
    }

    /**
     * The tag is the simple class name of object.
     */
    public static void logDebugForObject(Object object, String method, String message) {
        logDebug(object.getClass().getSimpleName(), method, message);
    }

    public static void logErrorForObject(Object object, String method, String message) {
        Log.e(object.getClass().getSimpleName(), method + ": " + message);
    }
}
