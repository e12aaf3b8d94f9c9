/*
 * Wraps a session-data fetch that takes four strings in a task queued through BaseTask. start
 * creates and enqueues a job only when this class's registry is idle, and it always attaches the
 * callback. When the task runs, buildNotification hands the four stored strings to the repository
 * in the order they were given. readResult then takes the finished ResultPage2 back out of the
 * result Intent through the same registry.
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

public class FourTextAltJob extends BaseTask {
    private final  UserRepository worker;
    private final  String         firstText;
    private final  String         secondText;
    private final  String         thirdText;
    private final  String         fourthText;

    private FourTextAltJob(ApiContext ctx, int taskId, String firstText, String secondText, String thirdText, String fourthText) {
        super(ctx, taskId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String firstText, String secondText, String thirdText, String fourthText){
        // When isIdle is false, the four strings given here are not used and the callback joins
        // the registry for this class.
        if (NotificationRegistry.isIdle(registry(FourTextAltJob.class))) enqueue(new FourTextAltJob(ctx, taskId, firstText, secondText, thirdText, fourthText));
        NotificationRegistry.attach(registry(FourTextAltJob.class), callback);
    }

    public static ResultPage2 readResult(Intent result){
        // The cast assumes that the registry stored a ResultPage2. Any other non-null type throws
        // ClassCastException.
        return (ResultPage2) registry(FourTextAltJob.class).takeResult(result);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchSessionDataAsync(firstText, secondText, thirdText, fourthText);
    }
}
