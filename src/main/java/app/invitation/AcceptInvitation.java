/*
 * Runs an accept-invitation request for a TournamentEntry as a background task and reports the
 * outcome through Intents. start queues a task only when this class's registry slot is idle, then
 * attaches the callback either way. buildNotification forms the request through
 * InvitationRepository, and the three build*Intent methods all carry the entry so receivers know
 * which invitation the outcome belongs to. getResult and getInvitation read those Intents back.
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

public class AcceptInvitation extends BaseTask {

    private final int tournamentId;
    private final TournamentEntry invitation;
    private final String tournamentName;
    /**
     * Each task gets its own repository, and every field is final, so a queued task always sends
     * the values it was built with.
     */
    private final InvitationRepository requestFactory;

    private AcceptInvitation(ApiContext context, int requestCode, int tournamentId, TournamentEntry invitation, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.invitation = invitation;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    /**
     * Reads the result of this class's own task slot.
     */
    public static Token getResult(Intent data){
        return (Token) registry(AcceptInvitation.class).takeResult(data);
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int tId, TournamentEntry i, String tName){
        // If the slot is not idle, no new task is queued, so this call's tId, i and tName are
        // dropped and only its callback joins the existing task.
        boolean freshStart = NotificationRegistry.isIdle(registry(AcceptInvitation.class));
        if(freshStart){
           enqueue(new AcceptInvitation(api, requestCode, tId, i, tName));
        }
        NotificationRegistry.attach(registry(AcceptInvitation.class), callback);
    }

    public static TournamentEntry getInvitation(Intent data) {
        // Works on the start, result and error Intents alike, since all three put the entry under
        // this key; on an Intent without it, getParcelableExtra gives null and so does this
        // method.
        return (TournamentEntry) data.getParcelableExtra("invitation");
    }

    @Override
    protected Notification buildNotification() {
        // invitation must be non-null, because its id is read here when the request is built.
        return this.requestFactory.acceptInvitationAsync(this.tournamentId, this.invitation.getId(), this.tournamentName);
    }

    @Override
    protected Intent buildResultIntent() {
        Intent data = new Intent();
        // The inherited result is cast to Parcelable to go under "data"; a result of any other
        // type throws ClassCastException at this point.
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
