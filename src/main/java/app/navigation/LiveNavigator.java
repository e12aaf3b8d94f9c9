/*
 * Fetches a tournament's live matches in the background as a list. openLiveMatches enqueues a new
 * task only when NotificationRegistry.isIdle holds for the registered instance, and attaches the
 * callback either way. getLiveMatchesFromIntent parses the delivered intent through that same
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
 * Loads the live matches of a tournament, with the caller's predictions.
 */
public class LiveNavigator extends BaseListTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;
    private final String session;

    private LiveNavigator(ApiContext context, int requestCode, int tournamentId, String session) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.session = session;
    }

    public static void openLiveMatches(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, String session) {
        if (NotificationRegistry.isIdle(registry(LiveNavigator.class))) {
            enqueue(new LiveNavigator(context, requestCode, tournamentId, session));
        }
        NotificationRegistry.attach(registry(LiveNavigator.class), callback);
    }

    public static List getLiveMatchesFromIntent(Intent intent) {
        return registry(LiveNavigator.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        // The live list comes from getNextMatchesAsync, while NextNavigator uses
        // getNextMatchesAltAsync, so the two tasks differ in this repository call.
        return repository.getNextMatchesAsync(tournamentId, session);
    }
}
