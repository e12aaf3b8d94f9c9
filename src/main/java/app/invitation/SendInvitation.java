/*
 * Runs a background invitation request for a TournamentEntry through
 * InvitationRepository.rejectInvitationAsync, using the tournament id, the entry's id and the
 * name. start queues a task only if this class's registry slot is idle, then attaches the callback
 * regardless. The start, result and error Intents each carry the entry under "invitation", and the
 * result Intent also carries the task's result under "data", which getResult turns into a Token.
 */
package app.invitation;

import android.content.Intent;
import android.os.Parcelable;

import app.model2.TournamentEntry;
import app.model2.Token;
import app.repository.InvitationRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class SendInvitation extends BaseTask {

    private final int tournamentId;
    private final String tournamentName;
    /**
     * Must be non-null, because buildNotification calls getId on it.
     */
    private final TournamentEntry invitation;
    private final InvitationRepository requestFactory;

    private SendInvitation(ApiContext context, int requestCode, int tournamentId, String tournamentName, TournamentEntry invitation) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        this.invitation = invitation;
        this.requestFactory = new InvitationRepository();
    }

    /**
     * This reads the result of this class's own task slot.
     */
    public static Token getResult(Intent data){
        // Throws ClassCastException if the slot returns something other than a Token.
        return (Token) registry(SendInvitation.class).takeResult(data);
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tournamentId, String tournamentName, TournamentEntry invitation){
        boolean freshStart = NotificationRegistry.isIdle(registry(SendInvitation.class));
        // A second start while the slot is busy keeps the first task's tournamentId,
        // tournamentName and invitation; only the callback is added.
        if(freshStart){
            enqueue(new SendInvitation(api, requestCode, tournamentId, tournamentName, invitation));
        }
        NotificationRegistry.attach(registry(SendInvitation.class), callback);
    }

    public static TournamentEntry getInvitation(Intent data) {
        // All three emitted Intents store the entry under this key; an Intent without it yields
        // null.
        return (TournamentEntry) data.getParcelableExtra("invitation");
    }

    @Override
    protected Notification buildNotification() {
        return this.requestFactory.rejectInvitationAsync(this.tournamentId, this.invitation.getId(), this.tournamentName);
    }

    @Override
    protected Intent buildResultIntent() {
        Intent data = new Intent();
        // The instance result is cast to Parcelable so putExtra accepts it; a non-Parcelable
        // result throws ClassCastException here.
        data.putExtra("data", (Parcelable) getResult());
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildStartIntent() {
        Intent data = new Intent();
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildErrorIntent() {
        Intent data = new Intent();
        // The entry is sent even on error, so the receiver can match the failure to its
        // invitation.
        data.putExtra("invitation", invitation);
        return data;
    }
}
