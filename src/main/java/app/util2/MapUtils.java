package app.util2;

import java.util.HashMap;
import java.util.Map;

public abstract class MapUtils {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

    /**
     * True for null or empty.
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
