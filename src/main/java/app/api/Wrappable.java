package app.api;

public interface Wrappable {
    /**
     * The result is what Wrappers collects in place of this model.
     */
    Object wrap();
}
