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

/**
 * Task carrying a TournamentEntry invitation. The constructor takes the name before the
 * invitation, so argument order differs from AcceptInvitation.
 */
public class SendInvitation extends BaseTask {

    private final int tournamentId;
    private final String tournamentName;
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
     * This goes through the static getCurrentTask that every task here shares, so the Token cast
     * fails if another task type holds the slot.
     */
    public static Token getResult(Intent data){
        return (Token) SendInvitation.getCurrentTask().readResult(data);
    }

    /**
     * When canStart refuses, these arguments are dropped. The callback is attached to whatever
     * task is already current.
     */
    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tournamentId, String tournamentName, TournamentEntry invitation){
        boolean freshStart = NotificationRegistry.canStart(getCurrentTask());
        if(freshStart){
            setCurrentTask(new SendInvitation(api, requestCode, tournamentId, tournamentName, invitation));
        }
        NotificationRegistry.attach(SendInvitation.getCurrentTask(), callback);
    }

    /**
     * Returns null when no "invitation" extra is present.
     */
    public static TournamentEntry getInvitation(Intent data) {
        return (TournamentEntry) data.getParcelableExtra("invitation");
    }

    @Override
    protected Notification createRequest() {
        return this.requestFactory.rejectInvitationAsync(this.tournamentId, this.invitation.getId(), this.tournamentName);
    }

    @Override
    protected Intent buildDataIntent() {
        Intent data = new Intent();
        // Throws ClassCastException if the response does not implement Parcelable.
        data.putExtra("data", (Parcelable) getResponse());
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildInvitationIntent() {
        Intent data = new Intent();
        data.putExtra("invitation", invitation);
        return data;
    }

    @Override
    protected Intent buildResultIntent() {
        Intent data = new Intent();
        data.putExtra("invitation", invitation);
        return data;
    }
}
