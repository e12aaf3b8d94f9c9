/*
 * A background list task that asks TournamentRepository.observeResults for a tournament's results
 * matching a text. schedule() creates and enqueues a task only if no TextTask is active, but
 * attaches the callback either way, so a callback may receive results for an earlier caller's
 * text.
 */
package app.tasks2;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import notification.Notification;
import app.repository.TournamentRepository;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TextTask extends BaseListTask {

    // constants
    private final int tournamentId;
    private final String text;

    // dependencies
    private final TournamentRepository api;

    // constructor

    private TextTask(ApiContext context, int tag, int tournamentId, String text) {
        super(context, tag);
        this.tournamentId = tournamentId;
        this.text = text;

        this.api = new TournamentRepository();
    }

    // static methods

    public static void schedule(ApiContext context, int tag, TaskCallback callback,
                                int tournamentId, String text) {

        // The idle check and the attach are separate steps; the callback is added whether or not a
        // new task was enqueued.
        if (NotificationRegistry.isIdle(registry(TextTask.class))) {
            enqueue(new TextTask(context, tag, tournamentId, text));
        }

        NotificationRegistry.attach(registry(TextTask.class), callback);
    }

    public static List parseIntent(Intent intent) {
        return registry(TextTask.class).parse(intent);
    }

    // helpers

    @Override
    protected Notification buildNotification() {
        return api.observeResults(this.tournamentId, this.text);
    }
}
