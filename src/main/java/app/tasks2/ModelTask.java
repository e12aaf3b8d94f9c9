/*
 * A background list task that requests one page of tournament scores through
 * TournamentRepository.observeScores. schedule() enqueues a new task only when the registry for
 * this class is idle, but it attaches the callback every time. Callers that arrive while a task
 * runs therefore share its result, and their own tournament id and page are ignored. parseIntent
 * reads the results back from an Intent.
 */
package app.tasks2;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import app.model2.FeedPage;
import notification.Notification;
import app.repository.TournamentRepository;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class ModelTask extends BaseListTask {

    // constants
    private final int tournamentId;
    private final FeedPage model;

    // dependencies
    private final TournamentRepository api;

    // constructor

    private ModelTask(ApiContext context, int tag, int tournamentId, FeedPage model) {
        super(context, tag);
        this.tournamentId = tournamentId;
        this.model = model;

        // Each task builds its own repository rather than sharing one.
        this.api = new TournamentRepository();
    }

    // static methods

    public static boolean isScheduled() {
        // True while the registry for this class has a task running, letting callers avoid
        // scheduling again.
        return NotificationRegistry.isRunning(registry(ModelTask.class));
    }

    public static void schedule(ApiContext context, int tag, TaskCallback callback,
                                int tournamentId, FeedPage model) {

        if (NotificationRegistry.isIdle(registry(ModelTask.class))) {
            enqueue(new ModelTask(context, tag, tournamentId, model));
        }

        NotificationRegistry.attach(registry(ModelTask.class), callback);
    }

    public static List parseIntent(Intent intent) {
        return registry(ModelTask.class).parse(intent);
    }

    // helpers

    @Override
    protected Notification buildNotification() {
        // model must be non-null; its page size and offset select which page is requested.
        return api.observeScores(this.tournamentId, this.model.getPageSize(), this.model.getOffset());
    }
}
