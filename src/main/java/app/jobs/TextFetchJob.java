package app.jobs;

import app.api.ApiContext;
import app.notification.Notification;
import app.repository.UserRepository;
import app.task.BaseTask;
import app.task.NotificationRegistry;
import app.task.TaskCallback;

/**
 * Fetches player entries by a single text key.
 */
public class TextFetchJob extends BaseTask {
    private final UserRepository worker;
    private final String text;

    private TextFetchJob(ApiContext ctx, int taskId, String text) {
        super(ctx, taskId);
        this.text = text;
        this.worker = new UserRepository();
    }

    /**
     * Enqueues only when the registry is idle. The callback is attached in every case.
     */
    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String text){
        if (NotificationRegistry.isIdle(registry())) enqueue(new TextFetchJob(ctx, taskId, text));
        NotificationRegistry.attach(registry(), callback);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchPlayerEntriesByKeyAsync(text);
    }
}
