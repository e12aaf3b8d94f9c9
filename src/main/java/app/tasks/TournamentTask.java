/*
 * Loads the list of tournaments in the background through
 * SessionRepository.loadValidSessionsAsync. execute enqueues a new task only when
 * NotificationRegistry.isIdle holds for the registered instance, and attaches the callback either
 * way. parseResults parses the delivered intent through that same registered instance.
 */
package app.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import api.ApiContext;
import notification.Notification;
import app.repository.SessionRepository;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Lists the tournaments still running, each marked dismissed when it is silenced.
 */
public class TournamentTask extends BaseListTask {
    private final SessionRepository repository = new SessionRepository();

    /**
     * taskId fills the same constructor slot that the other tasks fill with their request code.
     */
    private TournamentTask(@NonNull ApiContext context, int taskId) {
        super(context, taskId);
    }

    public static void execute(@NonNull ApiContext context, int taskId, @NonNull TaskCallback callback) {
        if (NotificationRegistry.isIdle(registry(TournamentTask.class))) {
            enqueue(new TournamentTask(context, taskId));
        }
        NotificationRegistry.attach(registry(TournamentTask.class), callback);
    }

    public static List parseResults(@NonNull Intent intent) {
        return registry(TournamentTask.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.loadValidSessionsAsync();
    }
}
