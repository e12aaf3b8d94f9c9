package app.launcher;

import android.content.Intent;

import java.util.List;

import app.model2.PointSystem;
import app.model2.ResultPage;
import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TournamentRankingRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final int roundId;
    private final PointSystem pointSystem;
    private final String name;
    /**
     * Not final: buildRequest replaces a null page with a fresh ResultPage for roundId.
     */
    private ResultPage tournament;

    private TournamentRankingRequest(ApiContext apiContext, int taskID, int tournamentId, int roundId, ResultPage tournament, PointSystem pointSystem, String name) {
        super(apiContext, taskID);
        this.tournamentId = tournamentId;
        this.roundId = roundId;
        this.tournament = tournament;
        this.pointSystem = pointSystem;
        this.name = name;

        this.service = new TournamentRepository();
    }

    /**
     * Returns the items of the page that getTournament reads from the result.
     */
    public static List getRankings(Intent intent) {
        return getTournament(intent).getItems();
    }

    /**
     * A task is executed only when registry(TournamentRankingRequest.class) is idle; the callback is attached regardless.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, int roundId, ResultPage tournament, PointSystem pointSystem, String name) {
        if (NotificationRegistry.isIdle(registry(TournamentRankingRequest.class))) {
            enqueue(new TournamentRankingRequest(apiContext, taskID, tournamentId, roundId, tournament, pointSystem, name));
        }
        NotificationRegistry.attach(registry(TournamentRankingRequest.class), callback);
    }

    public static ResultPage getTournament(Intent intent) {
        return (ResultPage) registry(TournamentRankingRequest.class).takeResult(intent);
    }

    @Override
    protected Notification buildNotification() {
        // Without a previous page, start from the first one of this round
        if (tournament == null) {
            tournament = new ResultPage(roundId);
        }
        // pointSystem must be non-null here, unlike in PointSystemRequest. Rank, id, page size and
        // offset come from the given page, or from the fresh one when none was passed.
        return service.observeMatchesPage(tournamentId, roundId, pointSystem.getPoints(), tournament.getLastRank(), tournament.getLastId(), tournament.getPageSize(), tournament.getOffset(), name);
    }
}
