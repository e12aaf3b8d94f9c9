/*
 * Fetches a friend tournament's invitation list in the background through
 * InvitationRepository.getTournamentInvitationsAsync. start enqueues only when this class's
 * registry slot is idle and always attaches the callback, and getResult hands the delivered Intent
 * to that slot's parse.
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

/**
 * List task keyed by id and name only. Its result is read through its own task slot.
 */
public class ListFriendTournaments extends BaseListTask {

    private final int tournamentId;
    private final String tournamentName;
    private final InvitationRepository requestFactory;

    private ListFriendTournaments(ApiContext context, int requestCode, int tournamentId, String tournamentName) {
        super(context, requestCode);
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        this.requestFactory = new InvitationRepository();
    }

    public static void start(ApiContext api, int requestCode, TaskCallback callback, int id, String name){
        // While a fetch is pending, another start reuses it, so a different id or name in that
        // call has no effect until the slot is idle again.
        if(NotificationRegistry.isIdle(registry(ListFriendTournaments.class))){
            enqueue(new ListFriendTournaments(api, requestCode, id, name));
        }
        NotificationRegistry.attach(registry(ListFriendTournaments.class), callback);
    }

    /**
     * The List is raw, so callers must cast its elements to whatever type parse produces.
     */
    public static List getResult(Intent data) {
        return registry(ListFriendTournaments.class).parse(data);
    }

    @Override
    protected Notification buildNotification() {
        return this.requestFactory.getTournamentInvitationsAsync(this.tournamentId, this.tournamentName);
    }
}
