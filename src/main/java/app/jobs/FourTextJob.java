/*
 * Queues a fetch of session data that takes four strings, through the shared BaseTask flow. A job
 * is created only when the registry for this class is idle, and the caller's callback is attached
 * either way. The stored strings go unchanged and in order to fetchSessionDataWithKeyAsync.
 * readResult takes the outcome from a result Intent as a ResultPage2.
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

public class FourTextJob extends BaseTask {
    private final  UserRepository worker;
    private        String         firstText;
    private        String         secondText;
    private        String         thirdText;
    private        String         fourthText;

    private FourTextJob(ApiContext ctx, int taskId, String firstText, String secondText, String thirdText, String fourthText) {
        super(ctx, taskId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String firstText, String secondText, String thirdText, String fourthText){
        // The idle check comes before attach. A start made while a job of this class is running
        // only adds a listener, and its strings are not stored.
        if (NotificationRegistry.isIdle(registry(FourTextJob.class))) enqueue(new FourTextJob(ctx, taskId, firstText, secondText, thirdText, fourthText));
        NotificationRegistry.attach(registry(FourTextJob.class), callback);
    }

    public static ResultPage2 readResult(Intent result){
        // The result is read through the same class-keyed registry, and the cast throws
        // ClassCastException unless it holds a ResultPage2.
        return (ResultPage2) registry(FourTextJob.class).takeResult(result);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchSessionDataWithKeyAsync(firstText, secondText, thirdText, fourthText);
    }
}
