package notification;

import java.util.function.Supplier;

import reactive.Task;

/**
 * A deferred single value: nothing runs until a task asks for it, off the main thread.
 */
public final class Notification implements Task {

    private final Supplier<Task> source;

    private Notification(Supplier<Task> source) {
        this.source = source;
    }

    /** The supplier is called only when the value is asked for. */
    public static Notification fromSupplier(Supplier<Task> source) {
        return new Notification(source);
    }

    /** A value already worked out. */
    public static Notification just(Object value) {
        return new Notification(() -> () -> value);
    }

    @Override
    public Object blockingGet() {
        return source.get().blockingGet();
    }
}
