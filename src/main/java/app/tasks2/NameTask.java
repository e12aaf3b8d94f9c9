/*
 * A background list task that fetches a tournament's player entries for a given name through
 * UserRepository. schedule() enqueues only when this class's registry is idle and attaches the
 * callback in every case, so a second caller joins the running search and its own name is dropped.
 * parseIntent returns the parsed list.
 */
package app.tasks2;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import notification.Notification;
import app.repository.UserRepository;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class NameTask extends BaseListTask {

    // constants
    private final int tournamentId;
    private final String name;

    // dependencies
    private final UserRepository api;

    // constructor

    private NameTask(ApiContext context, int tag, int tournamentId, String name) {
        super(context, tag);
        this.tournamentId = tournamentId;
        this.name = name;

        this.api = new UserRepository();
    }

    // static methods

    public static void schedule(ApiContext context, int tag, TaskCallback callback,
                                int tournamentId, String name) {
        // Scheduling depends on the registry state, which is shared across all NameTask instances.
        if (NotificationRegistry.isIdle(registry(NameTask.class))) {
            enqueue(new NameTask(context, tag, tournamentId, name));
        }

        NotificationRegistry.attach(registry(NameTask.class), callback);
    }

    public static List parseIntent(Intent intent) {
        return registry(NameTask.class).parse(intent);
    }

    // helpers

    @Override
    protected Notification buildNotification() {
        return api.fetchPlayerEntriesAsync(this.tournamentId, this.name);
    }
}
