/*
 * Thread factory that takes threads from the default factory, gives them all one fixed name, and
 * wraps each task so it first sets its thread's priority to 0 and then runs.
 */
package app.concurrent;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.common.base.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Thread result = defaultFactory.newThread(() -> {
            // The thread runs at the default priority (0) before the task starts.
            Process.setThreadPriority(0);
            runnable.run();
        });
        // Every thread from one factory gets this same name rather than a numbered one.
        result.setName(threadName);

        return result;
    }
}
