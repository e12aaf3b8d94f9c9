package app.launcher;

import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TournamentJoinRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final int playerId;
    private final String code;

    private TournamentJoinRequest(ApiContext apiContext, int taskID, int tournamentId, int playerId, String code) {
        super(apiContext, taskID);

        this.tournamentId = tournamentId;
        this.playerId = playerId;
        this.code = code;

        this.service = new TournamentRepository();
    }

    /**
     * A task is executed only when registry(TournamentJoinRequest.class) is idle; the callback is attached in both cases, so a
     * call while one is pending adds a callback instead of a second task.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, int playerId, String code) {
        if (NotificationRegistry.isIdle(registry(TournamentJoinRequest.class))) {
            enqueue(new TournamentJoinRequest(apiContext, taskID, tournamentId, playerId, code));
        }
        NotificationRegistry.attach(registry(TournamentJoinRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // tournamentId, playerId and code go to observeRoster as given.
        return service.observeRoster(tournamentId, playerId, code);
    }
}
