/*
 * Loads the point systems for a caller-given tournament id. request starts a task only when this
 * class's slot is idle and then attaches the callback, which gets the started call and, if the
 * task has finished, its result at once. parseRanking reads the list from the "data" extra, or
 * else from the task's stored result.
 */
package requests;

import android.content.Intent;

import java.util.List;

import api.ApiContext;
import app.repository.MatchRepository;
import notification.Notification;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

/**
 * Loads the point systems of a tournament: the ranking has one page for each.
 */
public class RankingRequests extends BaseListTask {

    private final MatchRepository repository = new MatchRepository();
    private final int tournamentId;

    private RankingRequests(ApiContext context, int requestCode, int tournamentId) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
    }

    public static void request(ApiContext context, int requestCode, TaskCallback callback, int tournamentId) {
        // A call while a load is in flight, even for another tournament id, starts no new task;
        // the callback joins the running one.
        if (NotificationRegistry.isIdle(registry(RankingRequests.class))) {
            enqueue(new RankingRequests(context, requestCode, tournamentId));
        }
        NotificationRegistry.attach(registry(RankingRequests.class), callback);
    }

    public static List parseRanking(Intent intent) {
        return registry(RankingRequests.class).parse(intent);
    }

    @Override
    protected Notification buildNotification() {
        return repository.getMatchesForTournamentAsync(tournamentId);
    }
}
