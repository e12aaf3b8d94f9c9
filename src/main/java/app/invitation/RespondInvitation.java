/*
 * Runs an invitation request for a Session2 entry in the background, built through
 * InvitationRepository.rejectInvitationAsync from the tournament id, the entry's id and the name.
 * start enqueues only when this class's registry slot is idle and always attaches the callback.
 * Every Intent the task emits holds the entry under "invitation", and only the result Intent adds
 * "data", which getResult takes back as a Token.
 */
package app.invitation;

import android.content.Intent;
import android.os.Parcelable;

import app.model2.Session2;
import app.model2.Token;
import app.repository.InvitationRepository;
import api.ApiContext;
import notification.Notification;
import task.BaseTask;
import task.NotificationRegistry;
import task.TaskCallback;

public class RespondInvitation extends BaseTask {

    private final int tournamentId;
    /**
     * Read for its id when the request is built, so it must not be null.
     */
    private final Session2 invitation;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    private RespondInvitation(ApiContext context, int requestCode, int tournamentId, Session2 invitation, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.invitation = invitation;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tId, Session2 i, String tName){
        boolean freshStart = NotificationRegistry.isIdle(registry(RespondInvitation.class));
        // Only an idle slot gets a new task; otherwise these arguments are ignored and the
        // callback is attached to the running one.
        if(freshStart){
            enqueue(new RespondInvitation(api, requestCode, tId, i, tName));
        }
        NotificationRegistry.attach(registry(RespondInvitation.class), callback);
    }

    public static Token getResult(Intent data) {
        // The cast to Token fails with ClassCastException if the slot yields another type.
        return (Token) registry(RespondInvitation.class).takeResult(data);
    }

    public static Session2 getInvitation(Intent data) {
        return (Session2) data.getParcelableExtra("invitation");
    }

    @Override
    protected Notification buildNotification() {
        return this.requestFactory.rejectInvitationAsync(this.tournamentId, this.invitation.getId(), this.tournamentName);
    }

    @Override
    protected Intent buildResultIntent() {
        Intent data = new Intent();
        // getResult() here is the inherited instance result, not the static reader above; it must
        // implement Parcelable or this cast throws.
        data.putExtra("data", (Parcelable) getResult());
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildStartIntent() {
        Intent data = new Intent();
        // The start Intent carries only the entry, so receivers can mark it as pending before any
        // result arrives.
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildErrorIntent() {
        Intent data = new Intent();
        data.putExtra("invitation", invitation);
        return data;
    }

}
