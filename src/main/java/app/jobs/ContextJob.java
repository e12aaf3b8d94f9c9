/*
 * Runs one repository call that fetches and stores a user, as a task queued through BaseTask. It
 * carries a ResultPage2 and an Android Context to that call. The private constructor leaves start
 * as the only way to create a job. When the task runs, buildNotification returns the repository's
 * Notification unchanged.
 */
package app.jobs;

import android.content.Context;

import api.ApiContext;
import app.model2.ResultPage2;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class ContextJob extends BaseTask {
    private final UserRepository worker;
    private final ResultPage2 item;
    private final Context context;

    private ContextJob(ApiContext ctx, int taskId, ResultPage2 item, Context context){
        super(ctx, taskId);
        this.item = item;
        this.context = context;
        this.worker = new UserRepository();
    }

    public static void start(ApiContext ctx, int taskId, TaskCallback callback, ResultPage2 item, Context context){
        // A job is built and enqueued only when isIdle is true for this class's registry. The
        // callback is attached on every call, so while a job is running the new item and context
        // go unused.
        if (NotificationRegistry.isIdle(registry(ContextJob.class))) enqueue(new ContextJob(ctx, taskId, item, context));
        NotificationRegistry.attach(registry(ContextJob.class), callback);
    }

    @Override protected Notification buildNotification() {
        return worker.fetchAndStoreUserAsync(item, context);
    }
}
