/*
 * Runs an invitation request for a Session2 entry as a background task and reports the outcome
 * through Intents. start queues a task only when this class's registry slot is idle and attaches
 * the callback on every call. buildNotification forms the request from the tournament id, the
 * entry's id and the name. The start, result and error Intents all carry the entry under
 * "invitation", so getInvitation works on any of them.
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

public class RejectInvitation extends BaseTask {

    private final int tournamentId;
    /**
     * Must be non-null, because buildNotification reads its id.
     */
    private final Session2 invitation;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    private RejectInvitation(ApiContext context, int requestCode, int tournamentId, Session2 invitation, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.invitation = invitation;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tId, Session2 i, String tName){
        boolean freshStart = NotificationRegistry.isIdle(registry(RejectInvitation.class));
        // A busy slot keeps the earlier task, so this call's tId, i and tName go unused.
        if(freshStart){
            enqueue(new RejectInvitation(api, requestCode, tId, i, tName));
        }
        NotificationRegistry.attach(registry(RejectInvitation.class), callback);
    }

    public static Token getResult(Intent data) {
        return (Token) registry(RejectInvitation.class).takeResult(data);
    }

    public static Session2 getInvitation(Intent data) {
        // On an Intent that lacks the "invitation" extra, this returns null rather than throwing.
        return (Session2) data.getParcelableExtra("invitation");
    }

    @Override
    protected Notification buildNotification() {
        return this.requestFactory.acceptInvitationAsync(this.tournamentId, this.invitation.getId(), this.tournamentName);
    }

    @Override
    protected Intent buildResultIntent() {
        Intent data = new Intent();
        // The inherited result is cast to Parcelable for the "data" extra; a result of another
        // type throws ClassCastException here.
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
        data.putExtra("invitation", invitation);
        return data;
    }
}
