/*
 * Loads the bundled tournament list through loadExpiredSessionsAsync, which takes no arguments.
 * start enqueues a task only when none of this class is in flight, and the attached callback hears
 * any start or result it missed. getTournaments casts the delivered "data" extra, or the task's
 * own result, to ReminderList.
 */
package requests;

import android.content.Intent;

import api.ApiContext;
import app.model2.ReminderList;
import app.repository.SessionRepository;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Loads the tournament list that ships with the app, split into upcoming and past ones.
 */
public class TournamentListRequest extends BaseTask {

    private final SessionRepository repository = new SessionRepository();

    private TournamentListRequest(ApiContext context, int requestCode) {
        super(context, requestCode);
    }

    public static void start(ApiContext context, int requestCode, TaskCallback callback) {
        if (NotificationRegistry.isIdle(registry(TournamentListRequest.class))) {
            enqueue(new TournamentListRequest(context, requestCode));
        }
        NotificationRegistry.attach(registry(TournamentListRequest.class), callback);
    }

    public static ReminderList getTournaments(Intent intent) {
        return (ReminderList) registry(TournamentListRequest.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        // Called inside the task's executor job, so the repository work it starts stays off the
        // main thread.
        return repository.loadExpiredSessionsAsync();
    }
}
