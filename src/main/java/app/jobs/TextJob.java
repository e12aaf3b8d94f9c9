package app.jobs;

import android.content.Intent;

import app.api.ApiContext;
import app.model2.ResultPage2;
import app.notification.Notification;
import app.repository.UserRepository;
import app.task.BaseTask;
import app.task.NotificationRegistry;
import app.task.TaskCallback;

/**
 * Runs a single fetchUserInfoAsync call for one text value as a task in the shared registry.
 */
public class TextJob extends BaseTask {
    private final UserRepository worker;
    private final String text;

    private TextJob(ApiContext ctx, int taskId, String text) {
        super(ctx, taskId);
        this.text = text;
        this.worker = new UserRepository();
    }

    /**
     * A job is enqueued only when the registry is idle. The callback is attached either way, so a
     * caller arriving during a run joins that job and its text is ignored.
     */
    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String text){
        if (NotificationRegistry.isIdle(registry())) enqueue(new TextJob(ctx, taskId, text));
        NotificationRegistry.attach(registry(), callback);
    }

    /**
     * Casts whatever the registry returns, so a result of any other type throws
     * ClassCastException.
     */
    public static ResultPage2 readResult(Intent result){
        return (ResultPage2) registry().takeResult(result);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchUserInfoAsync(text);
    }
}
