/*
 * Queues a background request that creates a friend tournament from a tournament id, rank, player
 * cap and name, built by InvitationRepository.createInvitationAsync. start adds a task only when
 * this class's registry slot is idle and always attaches the callback, so a screen can reattach
 * while a request is in flight.
 */
package app.invitation;

import app.repository.InvitationRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class CreateGarneNia extends BaseTask {

    private final int tournamentId;
    private final int rank;
    private final int maxPlayers;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    private CreateGarneNia(ApiContext context, int requestCode, int tournamentId, int rank, int maxPlayers, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.rank = rank;
        this.maxPlayers = maxPlayers;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tournamentId, int rank, int maxPlayers, String tournamentName){
        boolean freshStart = NotificationRegistry.isIdle(registry(CreateGarneNia.class));
        // When a task is already in flight, these arguments are discarded and only the callback is
        // attached to the earlier request.
        if(freshStart){
            enqueue(new CreateGarneNia(api, requestCode, tournamentId, rank, maxPlayers, tournamentName));
        }
        NotificationRegistry.attach(registry(CreateGarneNia.class), callback);
    }

    @Override
    protected Notification buildNotification() {
        // All four values go to the repository as stored; nothing here checks that maxPlayers or
        // rank are in range.
        return this.requestFactory.createInvitationAsync(this.tournamentId, this.rank, this.maxPlayers, this.tournamentName);
    }
}
