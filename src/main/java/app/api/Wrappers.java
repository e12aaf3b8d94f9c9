/*
 * Converts Wrappable models through their wrap methods, one at a time or a whole list in order.
 */
package app.api;

import java.util.List;

import app.util2.CollectionUtils;

public abstract class Wrappers {

    @SuppressWarnings("unchecked")
    public static <T> List<T> wrapAll(List<? extends Wrappable> models) {
        List result = CollectionUtils.newArrayList();
        for(Wrappable model : models) {
            result.add(model.wrap());
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T wrapOne(Wrappable model) {
        return (T) model.wrap();
    }
}
