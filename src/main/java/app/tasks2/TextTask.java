package app.tasks2;

import android.content.Intent;

import java.util.List;

import app.context.ApiContext;
import app.reactive.Notification;
import app.repository.TournamentRepository;
import app.tasks.BaseListTask;
import app.tasks.NotificationRegistry;
import app.tasks.TaskCallback;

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

        // Only a call made while idle starts a request. Later calls made while it runs just add
        // their callback, so their tournamentId and text are not used.
        if (NotificationRegistry.isIdle(getTaskHolder())) {
            startTask(new TextTask(context, tag, tournamentId, text));
        }

        // Registered whether or not a task was started, so every caller receives the shared
        // result.
        NotificationRegistry.addCallback(getTaskHolder(), callback);
    }

    public static List parseIntent(Intent intent) {
        return getTaskHolder().parseResults(intent);
    }

    // helpers

    @Override
    protected Notification createRequest() {
        return api.observeResults(this.tournamentId, this.text);
    }
}
