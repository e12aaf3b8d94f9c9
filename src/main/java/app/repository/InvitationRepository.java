/*
 * Wraps the backend's tournament invitation endpoints and builds the PendingIntents behind the
 * accept and reject buttons of an invitation notification. Each public *Async method hands
 * Notification.fromSupplier a lambda; when that supplier runs, it calls a private *Task helper
 * that performs the backend call and wraps the finished result with Notification.just. The accept,
 * reject and create calls also record an analytics event through AnalyticsLogger before the
 * request goes out. The BackendApi instance taken at construction is the only state kept.
 */
package app.repository;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dortador.norverix.notifications.broadcast.AcceptInvitationBroadcastReceiver;
import com.dortador.norverix.notifications.broadcast.RejectInvitationBroadcastReceiver;

import java.util.List;

import app.api.Wrappers;
import app.model2.Token;
import app.model2.TournamentEntry;
import app.norverix.chat.BackendApi;
import notification.Notification;
import reactive.Task;

public class InvitationRepository {

    // dependencies
    private final BackendApi remoteService;

    // constructor

    public InvitationRepository() {
        this.remoteService = BackendApi.getInstance();
    }

    // static methods

    public static PendingIntent createAcceptIntent(Context context, int tournamentId, int invitationId) {
        // The action embeds the invitation id, so invitation 15 gives "notificationID15". Intents
        // for different invitations are therefore not equal under Intent.filterEquals, and
        // FLAG_UPDATE_CURRENT cannot replace one invitation's extras with another's.
        Intent intent = new Intent(context, AcceptInvitationBroadcastReceiver.class);
        intent.setAction("notificationID" + invitationId);
        intent.putExtra("invitationID", invitationId);
        intent.putExtra("tournamentID", tournamentId);
        // Request code 2 keeps accept intents apart from reject ones, which use code 3.
        // FLAG_IMMUTABLE stops the holder of the PendingIntent from filling in or changing the
        // extras.
        return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createRejectIntent(Context context, int tournamentId, int invitationId) {
        Intent intent = new Intent(context, RejectInvitationBroadcastReceiver.class);
        intent.setAction("notificationID" + invitationId);
        intent.putExtra("invitationID", invitationId);
        intent.putExtra("tournamentID", tournamentId);
        // Same scheme as the accept intent, differing only in the receiver class and request code
        // 3.
        return PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // api methods

    private Token acceptInvitation(int tournamentId, int invitationId, String pushToken) {
        // The event is logged before the request, so it is counted even when the call fails or
        // throws.
        AnalyticsLogger.getInstance().logInviteAccept();
        // The wrapped response is cast to Token; a response of another type throws
        // ClassCastException here.
        return (Token) Wrappers.wrapOne(this.remoteService.acceptInvitation(tournamentId, invitationId, pushToken));
    }

    private List getTournamentInvitations(int tournamentId, String pushToken) {
        return Wrappers.wrapAll(this.remoteService.getInvitations(tournamentId, pushToken));
    }

    private List fetchInvitations(int tournamentId, int playerId, String pushToken) {
        // The list is taken from the response's getList() before wrapping, unlike
        // getTournamentInvitations, which wraps the response as it is.
        return Wrappers.wrapAll(this.remoteService.getRequestedInvitations(
                tournamentId, playerId, pushToken).getList());
    }

    private Token rejectInvitation(int tournamentId, int invitationId, String pushToken) {
        AnalyticsLogger.getInstance().logInviteReject();
        return (Token) Wrappers.wrapOne(this.remoteService.rejectInvitation(tournamentId, invitationId, pushToken));
    }

    /**
     * Unlike accept, reject and create, this request logs no analytics event.
     */
    private Token sendInvitation(int tournamentId, int playerId, String pushToken) {
        return (Token) Wrappers.wrapOne(this.remoteService.requestInvitation(tournamentId, playerId, pushToken));
    }

    private TournamentEntry createInvitation(int tournamentId, int senderId, int receiverId,
                                             String pushToken) {
        AnalyticsLogger.getInstance().logInviteSend();
        // The TournamentEntry comes from the response's getInstance() and is cast after wrapOne.
        return (TournamentEntry) Wrappers.wrapOne(this.remoteService.sendInvite(tournamentId,
                                                                               senderId, receiverId,
                                                                               pushToken).getInstance());
    }

    // api helpers

    private Task acceptInvitationTask(int tournamentId, int invitationId, String pushToken) {
        // The backend call completes inside this helper; Notification.just only wraps the value
        // that is already there.
        return Notification.just(this.acceptInvitation(tournamentId, invitationId, pushToken));
    }

    private Task getTournamentInvitationsTask(int tournamentId, String pushToken) {
        return Notification.just(this.getTournamentInvitations(tournamentId, pushToken));
    }

    private Task getInvitationsTask(int tournamentId, int playerId, String pushToken) {
        return Notification.just(this.fetchInvitations(tournamentId, playerId, pushToken));
    }

    private Task rejectInvitationTask(int tournamentId, int invitationId, String pushToken) {
        return Notification.just(this.rejectInvitation(tournamentId, invitationId, pushToken));
    }

    private Task sendInvitationTask(int tournamentId, int playerId, String pushToken) {
        return Notification.just(this.sendInvitation(tournamentId, playerId, pushToken));
    }

    private Task createInvitationTask(int tournamentId, int senderId, int receiverId,
                                      String pushToken) {
        return Notification.just(
                this.createInvitation(tournamentId, senderId, receiverId, pushToken));
    }

    // async remote

    public Notification acceptInvitationAsync(int tournamentId, int invitationId, String pushToken) {
        // Nothing is requested here. The ids and token are captured now and used when Notification
        // invokes the supplier.
        return Notification.fromSupplier(() -> this.acceptInvitationTask(tournamentId, invitationId, pushToken));
    }

    public Notification getTournamentInvitationsAsync(int tournamentId, String pushToken) {
        return Notification.fromSupplier(() -> this.getTournamentInvitationsTask(tournamentId, pushToken));
    }

    public Notification getInvitationsAsync(int tournamentId, int playerId, String pushToken) {
        return Notification.fromSupplier(() -> this.getInvitationsTask(tournamentId, playerId, pushToken));
    }

    public Notification rejectInvitationAsync(int tournamentId, int invitationId, String pushToken) {
        return Notification.fromSupplier(() -> this.rejectInvitationTask(tournamentId, invitationId, pushToken));
    }

    public Notification sendInvitationAsync(int tournamentId, int playerId, String pushToken) {
        return Notification.fromSupplier(() -> this.sendInvitationTask(tournamentId, playerId, pushToken));
    }

    public Notification createInvitationAsync(int tournamentId, int senderId, int receiverId, String pushToken) {
        return Notification.fromSupplier(() -> this.createInvitationTask(tournamentId, senderId,
                                                                         receiverId, pushToken));
    }
}
