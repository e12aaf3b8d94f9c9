/*
 * Fetches a tournament's upcoming matches in the background as a list. openNextMatches enqueues a
 * new task only when NotificationRegistry.isIdle holds for the registered instance, and attaches
 * the callback either way. getNextMatchesFromIntent parses the delivered intent through that same
 * registered instance.
 */
package app.navigation;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import app.repository.MatchRepository;
import notification.Notification;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Loads the upcoming matches of a tournament, with the caller's predictions.
 */
public class NextNavigator extends BaseListTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;
    private final String session;

    private NextNavigator(ApiContext context, int requestCode, int tournamentId, String session) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.session = session;
    }

    public static void openNextMatches(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, String session) {
        if (NotificationRegistry.isIdle(registry(NextNavigator.class))) {
            enqueue(new NextNavigator(context, requestCode, tournamentId, session));
        }
        NotificationRegistry.attach(registry(NextNavigator.class), callback);
    }

    public static List getNextMatchesFromIntent(Intent intent) {
        return registry(NextNavigator.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        // The upcoming list comes from getNextMatchesAltAsync, while LiveNavigator uses
        // getNextMatchesAsync, so the two tasks differ in this repository call.
        return repository.getNextMatchesAltAsync(tournamentId, session);
    }
}
