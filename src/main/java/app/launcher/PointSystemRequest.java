/*
 * Background task that asks observeFriendRound for a tournament round with a tournament id, player
 * id, optional points and name. The PointSystem it was started with is also written into the
 * result intent, so getTournament can attach it to the returned Tournament. start queues a task
 * only while this class's registry is idle and always attaches the callback.
 */
package app.launcher;

import android.content.Intent;

import app.model2.PointSystem;
import app.model2.Tournament;
import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class PointSystemRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final int playerId;
    private final String name;
    private final PointSystem pointSystem;

    private PointSystemRequest(ApiContext apiContext, int taskID, int tournamentId, int playerId, PointSystem pointSystem, String name) {
        super(apiContext, taskID);
        this.tournamentId = tournamentId;
        this.playerId = playerId;
        this.name = name;
        this.pointSystem = pointSystem;
        this.service = new TournamentRepository();
    }

    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, int playerId, PointSystem pointSystem, String name) {
        // A new task is queued only when none is pending; the callback is attached in both cases.
        if (NotificationRegistry.isIdle(registry(PointSystemRequest.class))) {
            enqueue(new PointSystemRequest(apiContext, taskID, tournamentId, playerId, pointSystem, name));
        }
        NotificationRegistry.attach(registry(PointSystemRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // Without a point system, null is sent in place of the points.
        return service.observeFriendRound(tournamentId, playerId, (pointSystem != null ? pointSystem.getPoints() : null), name);
    }

    public static Tournament getTournament(Intent intent) {
        Tournament tournament = (Tournament) registry(PointSystemRequest.class).takeResult(intent);
        // The key must match the one written in buildResultIntent.
        PointSystem pointSystem = intent.getParcelableExtra("pointSystem");
        // Null when the task started without a point system; the tournament then keeps what came
        // back.
        if (pointSystem != null) {
            tournament.setPointSystem(pointSystem);
        }
        return tournament;
    }

    @Override
    protected Intent buildResultIntent() {
        Intent intent = super.buildResultIntent();
        // Added after super builds the intent, so the result data and this extra travel together.
        intent.putExtra("pointSystem", pointSystem);
        return intent;
    }
}
