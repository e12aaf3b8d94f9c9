/*
 * Queues a session-info fetch that takes four strings as a BaseTask. start enqueues a new job only
 * when the registry for this class is idle, and it attaches the callback in every case.
 * buildNotification forwards the strings to the repository, and readResult returns the stored
 * outcome as a ResultPage2.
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

public class FourTextOtherJob extends BaseTask {
    private final UserRepository worker;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;

    private FourTextOtherJob(ApiContext ctx, int taskId, String firstText, String secondText, String thirdText, String fourthText) {
        super(ctx, taskId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String firstText, String secondText, String thirdText, String fourthText) {
        // Only the enqueue depends on the idle check. The attach on the next statement runs
        // whether or not a new job was created.
        if (NotificationRegistry.isIdle(registry(FourTextOtherJob.class)))
            enqueue(new FourTextOtherJob(ctx, taskId, firstText, secondText, thirdText, fourthText));
        NotificationRegistry.attach(registry(FourTextOtherJob.class), callback);
    }

    public static ResultPage2 readResult(Intent result){
        // This throws ClassCastException if the registry's result is not a ResultPage2.
        return (ResultPage2) registry(FourTextOtherJob.class).takeResult(result);
    }

    @Override protected Notification buildNotification() {
        // secondText is passed ahead of firstText, so the repository receives the first two
        // strings in the reverse of the constructor's order.
        return worker.fetchSessionInfoAsync(secondText, firstText, thirdText, fourthText);
    }
}
