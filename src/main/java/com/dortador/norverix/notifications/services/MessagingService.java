/*
 * Receives push messages and turns their data payload into local notifications. onMessageReceived
 * parses the "type" entry and dispatches to one handler per supported type. Most handlers call
 * buildNotification to pick the title and message for the current language, then copy the fields
 * into a more specific notification data object before handing it to NotificationHelper. Match
 * notifications are also gated by user preferences and per-tournament silencing, and onNewToken
 * stores each refreshed token in Preferences.
 */
package com.dortador.norverix.notifications.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dortador.norverix.R;

import java.util.Map;
import java.util.Objects;

import notificationdata.ChatNotificationData;
import notificationdata.BodyNotificationData;
import notificationdata.ContentNotificationData;
import notificationdata.NotificationData;
import notificationdata.ToggleNotificationData;

import app.repository.Preferences;
import app.repository.NotificationHelper;

import app.util2.LocaleUtils;
import app.util2.LogUtils;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Método muestra una notificación de invitación.
     */
    private void sendInvitationNotification(Map<String, String> data) {
        // Ids and names come straight from the payload under Spanish keys; a missing key yields
        // null, which is passed on unchanged.
        String invitationID = data.get("id_invitacion");
        String tournamentId = data.get("id_torneo");
        String userName = data.get("usuario");
        String groupName = data.get("grupo");
        String channelId = data.get("android_channel_id");
        String groupId = data.get("id_grupo");

        // The generic slots carry the ids: header holds the invitation id, subheader the
        // tournament id and footer the group id, with the type fixed to 11.
        ContentNotificationData d = new ContentNotificationData(channelId, String.valueOf(11));
        d.setFooter(groupId);
        d.setMessage(getString(R.string.invitation_notification_message, groupName));
        d.setTitle(getString(R.string.invitation_notification_title, userName));
        d.setSubheader(tournamentId);
        d.setHeader(invitationID);

        NotificationHelper.showInvitationNotification(getBaseContext(), d);
    }

    /**
     * Método muestra una notificación de partido al usuario.
     */
    private void sendMatchNotification(Map<String, String> data) {
        // When the match reminder preference is off, the payload is ignored entirely.
        if (Preferences.getInstance(getBaseContext()).isMatchReminderEnabled()) {
            NotificationData d = buildNotification(data, 7);

            String matchId = data.get("match_id");

            // match_id becomes the notification id when present; a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            if (matchId != null)
                d.setId(Integer.parseInt(matchId));

            // A tournament the user silenced suppresses the notification even when reminders are
            // enabled.
            if (!Preferences.getInstance(getBaseContext()).isTournamentSilenced(d.getTournament()))
                NotificationHelper.showTournamentNotification(getBaseContext(), d);
        }
    }

    /**
     * Builds the request-to-join notification with the same slot layout as invitations but no
     * footer; it is rendered with type 11 although it arrives as type 15.
     */
    private void sendRequestInvitationNotification(Map<String, String> data) {
        String invitationID = data.get("id_invitacion");
        String tournamentId = data.get("id_torneo");
        String userName = data.get("usuario");
        String groupName = data.get("grupo");
        String channelId = data.get("android_channel_id");

        ContentNotificationData d = new ContentNotificationData(channelId, String.valueOf(11));
        d.setTitle(getString(R.string.request_invitation_title));
        d.setMessage(getString(R.string.request_invitation_message, userName, groupName));
        d.setSubheader(tournamentId);
        d.setHeader(invitationID);

        NotificationHelper.showInvitationNotification(getBaseContext(), d);
    }

    /**
     * Método muestra una notificación de partido al usuario.
     */
    private void sendMatchAlertNotification(Map<String, String> data) {
        // Same flow as sendMatchNotification, but gated by the every-result preference and built
        // with type 6.
        if (Preferences.getInstance(getBaseContext()).isEveryResultNotificationEnabled()) {
            NotificationData d = buildNotification(data, 6);

            String matchId = data.get("match_id");

            if (matchId != null)
                d.setId(Integer.parseInt(matchId));

            if (!Preferences.getInstance(getBaseContext()).isTournamentSilenced(d.getTournament()))
                NotificationHelper.showTournamentNotification(getBaseContext(), d);
        }
    }

    /**
     * Notificación con un enlace.
     */
    private void sendLinkNotification(Map<String, String> data) {
        // Built first only to resolve the localized title and message, which are then copied into
        // a BodyNotificationData whose body holds the url.
        NotificationData d = buildNotification(data, 3);

        String url = data.get("url");

        BodyNotificationData n = new BodyNotificationData(d.getChannelId(), d.getType());
        n.setTitle(d.getTitle());
        n.setMessage(d.getMessage());
        n.setBody(url);
        n.setHasBigText(d.isHasBigText());

        NotificationHelper.showUrlNotification(getBaseContext(), n);
    }

    /**
     * Construir notificación a partir del tipo, del resource map y del idioma actual.
     */
    private NotificationData buildNotification(Map<String, String> data, int type) {
        // Spanish texts use the plain keys and English texts the _en keys.
        String titleEs = data.get("title");
        String titleEn = data.get("title_en");
        String textEs = data.get("message");
        String textEn = data.get("message_en");
        String channelId = data.get("android_channel_id");
        String bigText = data.get("has_big_text");
        String tournament = data.get("tournament");

        NotificationData d = new NotificationData(channelId, String.valueOf(type));

        // The language choice comes first, and the null checks below fill gaps. Example: with an
        // English locale and a payload that has only "title", setTitle(null) runs, then titleEn ==
        // null replaces it with titleEs. With both keys missing, the title stays null.
        d.setTitle(LocaleUtils.isSpanishLanguage() ? titleEs : titleEn);
        d.setMessage(LocaleUtils.isSpanishLanguage() ? textEs : textEn);
        d.setHasBigTextValue(bigText);
        d.setTournamentText(tournament);

        if (titleEs == null)
            d.setTitle(titleEn);
        if (titleEn == null)
            d.setTitle(titleEs);

        // The message uses the same fallback; when both texts are present neither check fires, so
        // the locale choice stands.
        if (textEs == null)
            d.setMessage(textEn);
        if (textEn == null)
            d.setMessage(textEs);

        return d;
    }

    /**
     * Mensaje comun de chat.
     */
    private void sendChatNotification(Map<String, String> data) {
        // Chat fields are read directly from the payload; only the title and message go through
        // the localized build.
        NotificationData d = buildNotification(data, 1);
        String chatId = data.get("chat_id");
        String chatName = data.get("chat_name");
        String chatType = data.get("chat_type");
        String tournamentId = data.get("tournament_id");

        ChatNotificationData n = new ChatNotificationData(d.getChannelId(), d.getType());
        n.setTitle(d.getTitle());
        n.setChatId(chatId);
        n.setTournamentId(tournamentId);
        n.setMessage(d.getMessage());
        n.setChatName(chatName);
        n.setChatType(chatType);

        NotificationHelper.showChatNotification(getBaseContext(), n);
    }

    /**
     * Mensaje común de notificación.
     */
    private void sendDefaultNotification(Map<String, String> data) {
        NotificationData d = buildNotification(data, 4);
        NotificationHelper.showGeneralNotification(getBaseContext(), d);
    }

    /**
     * Notificación con imagen.
     */
    private void sendImageNotification(Map<String, String> data) {
        // The image url goes into the label slot and the link into the body, and
        // show_with_no_image is passed as a raw string to setEnabledValue.
        NotificationData d = buildNotification(data, 5);
        String imageUrl = data.get("image_url");
        String enabled = data.get("show_with_no_image");
        String action = data.get("url");

        ToggleNotificationData n = new ToggleNotificationData(d.getChannelId(), d.getType());
        n.setLabel(imageUrl);
        n.setMessage(d.getMessage());
        n.setTitle(d.getTitle());
        n.setBody(action);
        n.setEnabledValue(enabled);

        NotificationHelper.showImageNotification(getBaseContext(), n);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message without a "type" entry is ignored without logging.
        if (remoteMessage.getData().get("type") != null) {
            // A non-numeric type makes parseInt throw NumberFormatException.
            int type = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("type")));

            logDebug("onMessageReceived", remoteMessage.getData().toString());

            // Types without a case, such as 2, produce no notification but are still logged below.
            switch (type) {
                case 7: {
                    sendMatchNotification(remoteMessage.getData());
                    break;
                }
                case 11: {
                    sendInvitationNotification(remoteMessage.getData());
                    break;
                }
                case 1: {
                    sendChatNotification(remoteMessage.getData());
                    break;
                }
                case 6: {
                    sendMatchAlertNotification(remoteMessage.getData());
                    break;
                }
                case 15: {
                    sendRequestInvitationNotification(remoteMessage.getData());
                    break;
                }
                case 3: {
                    sendLinkNotification(remoteMessage.getData());
                    break;
                }
                case 4: {
                    sendDefaultNotification(remoteMessage.getData());
                    break;
                }
                case 5: {
                    sendImageNotification(remoteMessage.getData());
                    break;
                }
            }

            logDebug("onMessageReceived", "type=" + type);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Stores the refreshed token through the Preferences singleton for the application
        // context.
        Preferences.getInstance(getApplicationContext()).setFirebaseToken(token);
    }

    /**
     * Tags log output with this service instance via LogUtils.
     */
    public void logDebug(String tag, String message) {
        LogUtils.logDebugForObject(this, tag, message);
    }
}
