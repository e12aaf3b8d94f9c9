package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import s5.p_2;
import app.concurrent.b_2;

/**
 * Threads come from the platform default factory and only the name is replaced, so every thread
 * this factory makes gets the same name.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        p_2.k(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Thread result = defaultFactory.newThread(new b_2(runnable, 0));
        result.setName(threadName);

        return result;
    }
}
