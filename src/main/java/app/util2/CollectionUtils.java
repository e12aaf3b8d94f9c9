package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CollectionUtils {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    /**
     * True for null or empty.
     */
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The same list when it already is an ArrayList (or null), else a copy; Bundle and Intent
     * take only ArrayLists.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return list == null || list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }
}
