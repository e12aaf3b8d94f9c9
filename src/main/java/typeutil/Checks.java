package typeutil;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Argument checks, handed on to gson's own.
 */
public final class Checks {

    public static <T> T checkNotNull(T obj) {
        return $Gson$Preconditions.checkNotNull(obj);
    }
}
