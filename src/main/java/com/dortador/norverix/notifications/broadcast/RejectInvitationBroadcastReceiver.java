/*
 * Handles the reject action for a tournament invitation delivered by broadcast. onReceive reads
 * the invitation and tournament ids and, only when both are present, starts SendInvitation with
 * request id 3 and this receiver as callback. On failure a message mapped from the exception is
 * shown, and on success the rejection is logged. Either way the "invitation" notification for the
 * stored id is cancelled before the superclass callback runs.
 */
package com.dortador.norverix.notifications.broadcast;

import android.content.Context;
import android.content.Intent;

import com.dortador.androidrz.exceptions.AbstractException;

import errors.ErrorMapper;
import app.error.InvitationError;
import app.error.SessionError;
import app.model2.TournamentEntry;
import receivers.RequestBroadcastReceiver;
import app.repository.AnalyticsLogger;
import app.invitation.SendInvitation;

public class RejectInvitationBroadcastReceiver extends RequestBroadcastReceiver {
    /**
     * Written by onReceive and used by the later callbacks as the id of the notification to
     * cancel.
     */
    private int invitationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        invitationId = intent.getIntExtra("invitationID", -1);
        int tournamentId = intent.getIntExtra("tournamentID", -1);
        // -1 marks a missing extra; with either id missing, nothing is started.
        if (tournamentId != -1 && invitationId != -1) {
            TournamentEntry entry = new TournamentEntry(invitationId);
            SendInvitation.start(getApiContext(), 3, this, tournamentId, getUserSession(), entry);
        }
    }

    @Override
    public void onRequestFailed(int requestId, AbstractException exception, Intent intent) {
        int errorMessage = ErrorMapper.map(exception, SessionError.SESSION_ERROR,
                InvitationError.USER_ALREADY_IN_FRIEND_TOURNAMENT,
                InvitationError.INVITATION_NOT_EXIST)
                .getMessage();

        showMessage(errorMessage);
        cancelNotification("invitation", invitationId);

        super.onRequestFailed(requestId, exception, intent);
    }

    @Override
    public void onRequestSucceeded(int requestId, Intent intent) {
        AnalyticsLogger.getInstance().logInviteRejectNotification();

        cancelNotification("invitation", invitationId);

        super.onRequestSucceeded(requestId, intent);
    }
}
