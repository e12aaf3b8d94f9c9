/*
 * A model that can convert itself into another type through wrap.
 */
package app.api;

public interface Wrappable<T> {
    T wrap();
}
