/*
 * Queues one player-stats fetch that takes four ints and a string, as a BaseTask. start enqueues a
 * new job only when the registry for this class is idle, and it attaches the callback on each
 * call. buildNotification forwards all five stored values unchanged and in order. No readResult is
 * defined here.
 */
package app.jobs;

import api.ApiContext;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class IntRangeJob extends BaseTask {
    private final UserRepository worker;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    private final int fourthValue;
    private final String text;

    private IntRangeJob(ApiContext ctx, int taskId, int firstValue, int secondValue, int thirdValue, int fourthValue, String text) {
        super(ctx, taskId);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.text = text;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, int firstValue, int secondValue, int thirdValue, int fourthValue, String text){
        // The idle check decides whether a job is created. The callback is attached even when no
        // job is enqueued.
        if (NotificationRegistry.isIdle(registry(IntRangeJob.class))) enqueue(new IntRangeJob(ctx, taskId, firstValue, secondValue, thirdValue, fourthValue, text));
        NotificationRegistry.attach(registry(IntRangeJob.class), callback);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchPlayerStatsAsync(firstValue, secondValue, thirdValue, fourthValue, text);
    }
}
