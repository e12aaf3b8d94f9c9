package task;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.androidrz.exceptions.UnexpectedException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import api.ApiContext;
import notification.Notification;

/**
 * One request of a screen: it runs its notification off the main thread and tells its callbacks
 * on the main thread that it started, and then its result or its failure. Each task class has a
 * slot of its own, so two tasks of different classes that run at once keep their results apart.
 */
public abstract class BaseTask {

    private static final Map<Class<?>, BaseTask> SLOTS = new HashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ApiContext context;
    private final int requestCode;
    private final List<TaskCallback> callbacks = new ArrayList<>();
    private boolean running;
    private boolean finished;
    private Object result;
    private AbstractException error;
    private Future<?> future;

    protected BaseTask(ApiContext context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    /** The task that the given class last started, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseTask> T registry(Class<T> type) {
        synchronized (SLOTS) {
            return (T) SLOTS.get(type);
        }
    }

    /** Puts the task in its class's slot and starts it. */
    public static void enqueue(BaseTask task) {
        synchronized (SLOTS) {
            SLOTS.put(task.getClass(), task);
        }
        task.run();
    }

    /** True while any task is in flight. */
    public static boolean isRunning() {
        synchronized (SLOTS) {
            for (BaseTask task : SLOTS.values()) {
                if (task.isInFlight()) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Stops every task of the given kind in flight; their callbacks hear nothing more. */
    static void cancelAll(Class<? extends BaseTask> kind) {
        List<BaseTask> tasks = new ArrayList<>();
        synchronized (SLOTS) {
            for (BaseTask task : SLOTS.values()) {
                if (kind.isInstance(task)) {
                    tasks.add(task);
                }
            }
            SLOTS.values().removeAll(tasks);
        }
        for (BaseTask task : tasks) {
            task.cancel();
        }
    }

    protected abstract Notification buildNotification();

    /** The intent the started call carries. */
    protected Intent buildStartIntent() {
        return new Intent();
    }

    /** The intent the success call carries: the result under "data". */
    protected Intent buildResultIntent() {
        Intent intent = new Intent();
        if (result instanceof Parcelable) {
            intent.putExtra("data", (Parcelable) result);
        } else if (result instanceof Serializable) {
            intent.putExtra("data", (Serializable) result);
        }
        return intent;
    }

    /** The intent the failure call carries. */
    protected Intent buildErrorIntent() {
        return new Intent();
    }

    /** Runs on the main thread once the result is in, before the callbacks hear of it. */
    public void onSuccess() {
    }

    protected Object getResult() {
        return result;
    }

    /** The result that a success intent carries, or this task's own. */
    public Object takeResult(Intent intent) {
        Object data = intent == null || intent.getExtras() == null ? null : intent.getExtras().get("data");
        return data != null ? data : result;
    }

    synchronized boolean isInFlight() {
        return running && !finished;
    }

    synchronized boolean isDone() {
        return finished || !running;
    }

    /** Adds the callback and tells it at once what it has missed. */
    void attach(TaskCallback callback) {
        if (callback == null) {
            return;
        }
        boolean started;
        synchronized (this) {
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
            started = running;
        }
        if (started) {
            callback.onResultReceived(requestCode, buildStartIntent());
        }
        if (finished) {
            deliver(callback);
        }
    }

    private void run() {
        synchronized (this) {
            running = true;
        }
        if (context != null) {
            context.add(this::cancel);
        }
        for (TaskCallback callback : snapshot()) {
            callback.onResultReceived(requestCode, buildStartIntent());
        }
        future = EXECUTOR.submit(() -> {
            Object value = null;
            AbstractException failure = null;
            try {
                value = buildNotification().blockingGet();
            } catch (AbstractException e) {
                failure = e;
            } catch (Throwable t) {
                failure = new UnexpectedException(t);
            }
            Object done = value;
            AbstractException failed = failure;
            // Two hops: the first waits out the main thread's turn in which the task started, so
            // what a callback attached after enqueue posted on hearing of the start runs first.
            MAIN.post(() -> MAIN.post(() -> finish(done, failed)));
        });
    }

    private void finish(Object value, AbstractException failure) {
        synchronized (this) {
            if (!running || finished) {
                return;
            }
            result = value;
            error = failure;
            finished = true;
        }
        if (error == null) {
            onSuccess();
        }
        for (TaskCallback callback : snapshot()) {
            deliver(callback);
        }
    }

    private void deliver(TaskCallback callback) {
        if (error == null) {
            callback.onResultSet(requestCode, buildResultIntent());
        } else {
            callback.onError(requestCode, error, buildErrorIntent());
        }
    }

    private void cancel() {
        synchronized (this) {
            running = false;
            callbacks.clear();
        }
        if (future != null) {
            future.cancel(true);
        }
    }

    private synchronized List<TaskCallback> snapshot() {
        return new ArrayList<>(callbacks);
    }
}
