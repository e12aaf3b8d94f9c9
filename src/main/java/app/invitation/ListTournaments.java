/*
 * Fetches invitations for a tournament id, rank and name in the background through
 * InvitationRepository.getInvitationsAsync. start queues a task only when this class's registry
 * slot is idle and attaches the callback every time, and getResult decodes the delivered Intent
 * through the same slot.
 */
package app.invitation;

import android.content.Intent;

import java.util.List;

import app.repository.InvitationRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseListTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class ListTournaments extends BaseListTask {

    private final int tournamentId;
    private final int rank;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    /**
     * The constructor takes rank before tournamentId, and start passes its arguments in that same
     * order, so keep the two in step if either changes.
     */
    private ListTournaments(ApiContext context, int requestCode, int rank, int tournamentId, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.rank = rank;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int rank, int id, String name){
        if(NotificationRegistry.isIdle(registry(ListTournaments.class))){
            enqueue(new ListTournaments(api, requestCode, rank, id, name));
        }
        NotificationRegistry.attach(registry(ListTournaments.class), callback);
    }

    /**
     * Raw List read through this class's own task slot.
     */
    public static List getResult(Intent data) {
        // The list is unchecked, so element types depend on what the registry's parse builds from
        // the Intent.
        return registry(ListTournaments.class).parse(data);
    }

    @Override
    protected Notification buildNotification() {
        return this.requestFactory.getInvitationsAsync(this.tournamentId, this.rank, this.tournamentName);
    }
}
