/*
 * Queues one fetch of player entries by a single string, as a BaseTask. start creates a job only
 * when the registry for this class is idle, and it attaches the callback every time.
 * buildNotification passes the stored string to the repository.
 */
package app.jobs;

import api.ApiContext;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TextFetchJob extends BaseTask {
    private final UserRepository worker;
    private final String text;

    private TextFetchJob(ApiContext ctx, int taskId, String text) {
        super(ctx, taskId);
        this.text = text;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String text){
        // A start made while a job is running keeps the earlier string, and the new callback only
        // joins the listeners.
        if (NotificationRegistry.isIdle(registry(TextFetchJob.class))) enqueue(new TextFetchJob(ctx, taskId, text));
        NotificationRegistry.attach(registry(TextFetchJob.class), callback);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchPlayerEntriesByKeyAsync(text);
    }
}
