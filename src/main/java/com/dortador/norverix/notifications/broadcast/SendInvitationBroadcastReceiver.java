/*
 * Sends an invitation from a notification action and reports progress to the user. onReceive reads
 * the garneNia, user and tournament ids and, when all three are present, starts CreateGarneNia
 * with request id 1 through this class's own ApiContext. onRequestStarted shows a sending message,
 * and the failure and success callbacks show the result and cancel the "requestInvitation"
 * notification keyed by the user id.
 */
package com.dortador.norverix.notifications.broadcast;

import android.content.Context;
import android.content.Intent;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import api.ApiContext;
import errors.ErrorMapper;
import app.error.GarneNiaError;
import app.error.SessionError;
import receivers.RequestBroadcastReceiver;
import app.repository.AnalyticsLogger;
import app.invitation.CreateGarneNia;

public class SendInvitationBroadcastReceiver extends RequestBroadcastReceiver {
    /**
     * Stored for the callbacks, which use it as the id of the notification to cancel.
     */
    private int userId;
    /**
     * The accept and reject receivers call getApiContext(), but this one builds its own context
     * per instance.
     */
    private final ApiContext apiContext = new ApiContext();

    @Override
    public void onRequestStarted(int requestId, Intent intent) {
        showMessage(R.string.sending_invitation);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        int garneNiaId = intent.getIntExtra("garneNiaID", -1);
        userId = intent.getIntExtra("userID", -1);
        int tournamentId = intent.getIntExtra("tournamentID", -1);
        if (userId != -1 && garneNiaId != -1 && tournamentId != -1) {
            CreateGarneNia.start(apiContext, 1, this, tournamentId, garneNiaId, userId, getUserSession());
        }
    }

    @Override
    public void onRequestFailed(int requestId, AbstractException exception, Intent intent) {
        int errorMessage = ErrorMapper.map(exception, SessionError.SESSION_ERROR,
                GarneNiaError.NOT_THE_ADMIN,
                GarneNiaError.THE_USER_IS_NOT_PART_OF_THE_FRIEND_TOURNAMENT)
                .getMessage();
        showMessage(errorMessage);

        cancelNotification("requestInvitation", userId);

        super.onRequestFailed(requestId, exception, intent);
    }

    @Override
    public void onRequestSucceeded(int requestId, Intent intent) {
        cancelNotification("requestInvitation", userId);
        showMessage(R.string.invitation_sent);
        AnalyticsLogger.getInstance().logInviteSendNotification();

        super.onRequestSucceeded(requestId, intent);
    }
}
