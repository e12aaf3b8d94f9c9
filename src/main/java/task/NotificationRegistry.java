package task;

/**
 * Asks a task's slot whether a new task may start, and hands a callback to the task in it.
 */
public final class NotificationRegistry {

    private NotificationRegistry() {
    }

    /** True when no task is in the slot or its task is over, so a new one may start. */
    public static boolean isIdle(BaseTask task) {
        return task == null || task.isDone();
    }

    /** True while the task is in flight. */
    public static boolean isRunning(BaseTask task) {
        return task != null && task.isInFlight();
    }

    /** The callback hears the task from now on, and at once what it has missed. */
    public static void attach(BaseTask task, TaskCallback callback) {
        if (task != null) {
            task.attach(callback);
        }
    }
}
