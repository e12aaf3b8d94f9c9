/*
 * Background task that calls observeLinkedStats with a tournament id, player id and a string,
 * queued only while this class's registry is idle.
 */
package app.launcher;

import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class TournamentUnregisterRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final int playerId;
    private final String reason;

    private TournamentUnregisterRequest(ApiContext apiContext, int taskID, int tournamentId, int playerId, String stageId) {
        super(apiContext, taskID);

        this.tournamentId = tournamentId;
        this.playerId = playerId;
        // The stageId argument is stored as reason and becomes the last argument of
        // observeLinkedStats.
        this.reason = stageId;

        this.service = new TournamentRepository();
    }

    /**
     * A task is executed only when registry(TournamentUnregisterRequest.class) is idle, while the callback is always attached.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, int playerId, String stageId) {
        if (NotificationRegistry.isIdle(registry(TournamentUnregisterRequest.class))) {
            enqueue(new TournamentUnregisterRequest(apiContext, taskID, tournamentId, playerId, stageId));
        }
        NotificationRegistry.attach(registry(TournamentUnregisterRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // Only the tournament id, player id and stored string go to the repository.
        return service.observeLinkedStats(tournamentId, playerId, reason);
    }
}
