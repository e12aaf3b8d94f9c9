/*
 * Background task that calls observePredictions with a tournament id, season id and a code, queued
 * only while this class's registry is idle.
 */
package app.launcher;

import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TournamentInfoRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final int seasonId;
    private final String name;

    private TournamentInfoRequest(ApiContext apiContext, int taskID, int tournamentId, int seasonId, String code) {
        super(apiContext, taskID);

        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        // The code argument is stored as name and passed last to observePredictions.
        this.name = code;

        this.service = new TournamentRepository();
    }

    /**
     * A task runs only when registry(TournamentInfoRequest.class) is idle; the callback is attached either way, so a pending
     * task gains a callback.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, int seasonId, String code) {
        if (NotificationRegistry.isIdle(registry(TournamentInfoRequest.class))) {
            enqueue(new TournamentInfoRequest(apiContext, taskID, tournamentId, seasonId, code));
        }
        NotificationRegistry.attach(registry(TournamentInfoRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // Argument order is tournament id, season id, then the stored code.
        return service.observePredictions(tournamentId, seasonId, name);
    }
}
