/*
 * Background task that sends a tournament's details through observeTournamentInfo and logs an
 * analytics event on success. The Tournament given to start supplies description, organizer, title
 * and flags, so it must be non-null for both the request and the logging. start queues a task only
 * while this class's registry is idle and always attaches the callback.
 */
package app.launcher;

import app.model2.Tournament;
import app.repository.AnalyticsLogger;
import app.repository.TournamentRepository;
import api.ApiContext;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;
import notification.Notification;

public class TournamentRegisterRequest extends BaseTask {

    private final TournamentRepository service;
    private final int tournamentId;
    private final String tournamentName;
    private final Tournament tournament;

    private TournamentRegisterRequest(ApiContext apiContext, int taskID, int tournamentId, String groupId, Tournament tournament) {
        super(apiContext, taskID);

        this.tournamentId = tournamentId;
        // The groupId argument is stored as tournamentName and passed last to the repository.
        this.tournamentName = groupId;
        this.tournament = tournament;

        this.service = new TournamentRepository();
    }

    /**
     * Executes a new task only while the registry reports registry(TournamentRegisterRequest.class) idle; the callback is attached
     * regardless, so a repeated call adds a callback instead of a second task.
     */
    public static void start(ApiContext apiContext, int taskID, TaskCallback callback, int tournamentId, String groupId, Tournament tournament) {
        if (NotificationRegistry.isIdle(registry(TournamentRegisterRequest.class))) {
            enqueue(new TournamentRegisterRequest(apiContext, taskID, tournamentId, groupId, tournament));
        }
        NotificationRegistry.attach(registry(TournamentRegisterRequest.class), callback);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // Runs after super.onSuccess and logs the tournament's description.
        AnalyticsLogger.getInstance().logGarneNiaCreate(tournament.getDescription());
    }

    @Override
    protected Notification buildNotification() {
        // The public flag is inverted: a public event sends false and a non-public one sends true.
        return service.observeTournamentInfo(tournamentId, tournament.getDescription(), tournament.getOrganizer(), tournament.getTitle(), !tournament.isPublicEvent(), tournament.isArchived(), tournamentName);
    }
}
