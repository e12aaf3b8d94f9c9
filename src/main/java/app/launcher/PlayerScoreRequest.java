/*
 * Background task that fetches a tournament group for a player through observeGroupStandings with
 * the player id and name. The finished result is read back from the intent as a TournamentGroup;
 * getScore gives its id and getRanking its tournaments. start queues a new task only while this
 * class's registry is idle, and always attaches the callback.
 */
package app.launcher;

import android.content.Intent;

import java.util.List;

import app.model2.TournamentGroup;
import app.repository.TournamentRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class PlayerScoreRequest extends BaseTask {

    private final TournamentRepository service;
    private final String name;
    private final int playerId;

    private PlayerScoreRequest(ApiContext apiContext, int taskID, String name, int playerId) {
        super(apiContext, taskID);

        this.name = name;
        this.playerId = playerId;

        this.service = new TournamentRepository();
    }

    public static int getScore(Intent intent) {
        // The score is the id of the returned group.
        return getResult(intent).getId();
    }

    private static TournamentGroup getResult(Intent intent) {
        // Each accessor calls takeResult itself and casts the result to TournamentGroup.
        return (TournamentGroup) registry(PlayerScoreRequest.class).takeResult(intent);
    }

    /**
     * Executed only when registry(PlayerScoreRequest.class) is idle; the callback is attached regardless.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, String name, int playerId) {
        if (NotificationRegistry.isIdle(registry(PlayerScoreRequest.class))) {
            enqueue(new PlayerScoreRequest(apiContext, taskID, name, playerId));
        }
        NotificationRegistry.attach(registry(PlayerScoreRequest.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // The player id goes first and the name second.
        return service.observeGroupStandings(playerId, name);
    }

    public static List getRanking(Intent intent) {
        return getResult(intent).getTournaments();
    }
}
