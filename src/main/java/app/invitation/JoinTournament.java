/*
 * Queues a background request built by InvitationRepository.sendInvitationAsync and lets callers
 * attach a callback to it. start creates a task only when this class's registry slot is idle;
 * otherwise the running task is kept and the new callback is attached to it.
 */
package app.invitation;

import app.repository.InvitationRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class JoinTournament extends BaseTask {

    private final int tournamentId;
    private final int rank;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    private JoinTournament(ApiContext context, int requestCode, int tournamentId, int rank, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.rank = rank;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    /**
     * The callback is attached on every call, but the other arguments are used only when a new
     * task is actually enqueued.
     */
    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tournamentId, int userId, String userName){
        boolean freshStart = NotificationRegistry.isIdle(registry(JoinTournament.class));
        if(freshStart){
            enqueue(new JoinTournament(api, requestCode, tournamentId, userId, userName));
        }
        NotificationRegistry.attach(registry(JoinTournament.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // The three stored fields are passed through unchanged and are fixed for the life of the
        // task.
        return this.requestFactory.sendInvitationAsync(this.tournamentId, this.rank, this.tournamentName);
    }
}
