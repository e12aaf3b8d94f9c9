/*
 * Queues a tournament-info fetch that takes two strings and an int, as a BaseTask. start enqueues
 * a job only when the registry for this class is idle, and it always attaches the callback.
 * readResult returns the outcome as a ResultPage2.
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

public class TextIntJob extends BaseTask {
    private final UserRepository worker;
    private final String firstText;
    private final String secondText;
    private final int number;

    private TextIntJob(ApiContext ctx, int taskId, String firstText, String secondText, int number) {
        super(ctx, taskId);
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, String firstText, String secondText, int number){
        // If this class's registry is not idle, these arguments are not used.
        if (NotificationRegistry.isIdle(registry(TextIntJob.class))) enqueue(new TextIntJob(ctx, taskId, firstText, secondText, number));
        NotificationRegistry.attach(registry(TextIntJob.class), callback);
    }

    public static ResultPage2 readResult(Intent result){
        // The cast throws ClassCastException for any non-null result that is not a ResultPage2.
        return (ResultPage2) registry(TextIntJob.class).takeResult(result);
    }

    @Override protected Notification buildNotification() {
        // The int goes first here, ahead of the two strings, in the reverse of the constructor's
        // order.
        return worker.fetchTournamentInfoAsync(number, firstText, secondText);
    }
}
