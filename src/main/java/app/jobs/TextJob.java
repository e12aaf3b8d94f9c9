/*
 * start creates a job only when the registry for this class is idle, and it attaches the callback
 * in every case. The stored string is passed unchanged to the repository when the task builds its
 * Notification. readResult then reads that class's result from an Intent.
 */
package app.jobs;

import android.content.Intent;

import api.ApiContext;
import app.model2.ResultPage2;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Runs a single fetchUserInfoAsync call for one text value as a task in its own slot.
 */
public class TextJob extends BaseTask {
    private final UserRepository worker;
    private final String text;

    private TextJob(ApiContext ctx, int taskId, String text) {
        super(ctx, taskId);
        this.text = text;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String text){
        // A call made while a job is running does not use its text.
        if (NotificationRegistry.isIdle(registry(TextJob.class))) enqueue(new TextJob(ctx, taskId, text));
        NotificationRegistry.attach(registry(TextJob.class), callback);
    }

    public static ResultPage2 readResult(Intent result){
        // This throws ClassCastException unless the stored result is null or a ResultPage2.
        return (ResultPage2) registry(TextJob.class).takeResult(result);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchUserInfoAsync(text);
    }
}
