/*
 * Sends one match prediction to the server in the background. openResult enqueues a new task only
 * when NotificationRegistry.isIdle holds for the registered instance, and attaches the callback
 * either way. The three intent builders add the match under the key "match", which
 * getMatchFromIntent reads back. getEventFromIntent takes the stored Event from the registered
 * instance.
 */
package app.navigation;

import android.content.Intent;

import api.ApiContext;
import app.model2.Event;
import app.model2.Match;
import app.repository.MatchRepository;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Saves the caller's prediction of a match. Every intent it hands back carries the match, so the
 * screen can find its row whatever the outcome.
 */
public class ResultNavigator extends BaseTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;
    private final Match match;
    private final Event prediction;
    private final String session;

    private ResultNavigator(ApiContext context, int requestCode, int tournamentId, Match match, Event prediction, String session) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.match = match;
        this.prediction = prediction;
        this.session = session;
    }

    public static void openResult(ApiContext context, int requestCode, TaskCallback callback, int tournamentId, Match match, Event prediction, String session) {
        if (NotificationRegistry.isIdle(registry(ResultNavigator.class))) {
            enqueue(new ResultNavigator(context, requestCode, tournamentId, match, prediction, session));
        }
        NotificationRegistry.attach(registry(ResultNavigator.class), callback);
    }

    /**
     * Reads the extra that each builder below adds, so it works the same on start, result and
     * error intents. The key must match those three puts.
     */
    public static Match getMatchFromIntent(Intent intent) {
        return intent.getParcelableExtra("match");
    }

    /** The prediction as the server stored it. */
    public static Event getEventFromIntent(Intent intent) {
        return (Event) registry(ResultNavigator.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.savePredictionAsync(tournamentId, match, prediction, session);
    }

    @Override
    protected Intent buildStartIntent() {
        // The base intent is extended rather than replaced, so whatever BaseTask puts in it is
        // kept alongside the match.
        return super.buildStartIntent().putExtra("match", match);
    }

    @Override
    protected Intent buildResultIntent() {
        return super.buildResultIntent().putExtra("match", match);
    }

    @Override
    protected Intent buildErrorIntent() {
        return super.buildErrorIntent().putExtra("match", match);
    }
}
