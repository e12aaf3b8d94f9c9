package api;

import java.util.ArrayList;
import java.util.List;

/**
 * The work a screen has started; dispose() stops what still runs when the screen goes away.
 */
public class ApiContext {

    private final List<Runnable> cancellations = new ArrayList<>();
    private boolean disposed;

    public synchronized void add(Runnable cancellation) {
        if (disposed) {
            cancellation.run();
        } else {
            cancellations.add(cancellation);
        }
    }

    public synchronized void dispose() {
        disposed = true;
        for (Runnable cancellation : cancellations) {
            cancellation.run();
        }
        cancellations.clear();
    }
}
