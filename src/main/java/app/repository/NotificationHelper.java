/*
 * Builds and posts the app's local notifications, registers its notification channels and
 * subscribes the device to Firebase topics. Each show method starts from baseNotificationBuilder,
 * which sets the channel from the NotificationData, the small icon, the brand color and
 * auto-cancel. The method then adds a title, text or style and a tap intent, and posts through
 * MessageUtils' NotificationManager under a tag and id. That tag and id pair decides replacement:
 * general, image and URL notifications use fixed ids, so each new one replaces the previous of its
 * kind, while chat, invitation and tournament ids come from the payload. The instance methods send
 * chat messages and tokens through BackendApi as deferred Notifications. On Android 8 and later,
 * createNotificationChannels must have run before posting, since the data's channel ids must name
 * existing channels.
 */
package app.repository;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.chat.ChatActivity;
import com.dortador.norverix.activities.tournaments.RegisterOnTournamentActivity;
import com.dortador.norverix.http.domain.body.notifications.NotificationBody;

import app.api.Wrappers;
import app.model2.InboxMessage;
import app.model2.Token;
import notificationdata.BodyNotificationData;
import notificationdata.ChatNotificationData;
import notificationdata.ContentNotificationData;
import notificationdata.NotificationData;
import notificationdata.ToggleNotificationData;
import app.norverix.chat.BackendApi;
import app.util2.AndroidUtils;
import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.MessageUtils;
import app.util2.StringUtils;
import notification.Notification;
import reactive.Task;

public class NotificationHelper {

    private final BackendApi api;

    public NotificationHelper() {
        api = BackendApi.getInstance();
    }

    private static void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * Package-private and called by UserRepository.storeUserData after a login stores a
     * tournament. For tournament 12 the topic is "tournament-12".
     */
    static void subscribeToTournament(int tournamentId) {
        subscribeToTopic("tournament-" + tournamentId);
    }

    /**
     * Channels exist only from Android 8; on older versions nothing is created. The three ids here
     * must match the channel ids carried by NotificationData, such as the one set in
     * buildGarneNiaNotification.
     */
    public static void createNotificationChannels(Context context) {
        if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {

            NotificationChannel tournamentChannel = MessageUtils.buildChannel(context.getString(R.string.tournaments_channel_name),
                                                                              context.getString(R.string.tournaments_channel_description),
                                                                              "tournamentsChannel",
                                                                              NotificationManager.IMPORTANCE_HIGH);

            NotificationChannel friendChannel = MessageUtils.buildChannel(context.getString(R.string.friend_tournaments_channel_name),
                                                                          context.getString(R.string.friend_tournaments_channel_description),
                                                                          "garneNiaChannel",
                                                                          NotificationManager.IMPORTANCE_DEFAULT);

            NotificationChannel loginChannel = MessageUtils.buildChannel(context.getString(R.string.norverix_channel_name),
                                                                         context.getString(R.string.norverix_channel_description),
                                                                         "norverixChannel",
                                                                         NotificationManager.IMPORTANCE_DEFAULT);

            // Vibration, lights and sound are set before the channels are registered, because once
            // a channel exists the app can no longer change its behaviour.
            configureChannel(context, tournamentChannel);
            configureChannel(context, friendChannel);
            configureChannel(context, loginChannel);

            MessageUtils.createChannel(context, tournamentChannel);
            MessageUtils.createChannel(context, friendChannel);
            MessageUtils.createChannel(context, loginChannel);
        }
    }

    /**
     * Every notification uses the channel id carried by its data object, so the data must name one
     * of the channels created above. Auto-cancel dismisses the notification when it is tapped.
     */
    private static NotificationCompat.Builder baseNotificationBuilder(Context context, NotificationData notification) {
        return new NotificationCompat.Builder(context, notification.getChannelId()).setSmallIcon(R.drawable.ic_notification_icon)
               .setColor(getBrandColor(context))
               .setAutoCancel(true);
    }

    private static int getBrandColor(Context context) {
        return ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);
    }

    /**
     * Types 6 and 7 get their own group keys. Every other type gets an empty key.
     */
    private static String getGroupKey(int notificationType) {
        switch (notificationType) {
        case 6: {
            return "resultGroup";
        }
        case 7: {
            return "reminderGroup";
        }
        default: {
            return "";
        }
        }
    }

    /**
     * With a non-empty URL, tapping opens that URL through the intent from
     * AndroidUtils.createUrlIntent; with an empty URL, the main activity's pending intent is
     * returned. From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE
     * is used there. Older versions use FLAG_UPDATE_CURRENT, which lets a matching pending intent
     * take the new URL.
     */
    private static PendingIntent createContentIntent(Context context, String targetUrl) {
        PendingIntent mainPendingIntent = MainActivity.createPendingIntent(context);

        if (!StringUtils.isEmptyString(targetUrl)) {
            Intent deepLinkIntent = AndroidUtils.createUrlIntent(targetUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return PendingIntent.getActivity(context,
                                                 0,
                                                 deepLinkIntent,
                                                 PendingIntent.FLAG_IMMUTABLE);
            } else {
                return PendingIntent.getActivity(context, 0, deepLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        return mainPendingIntent;
    }

    /**
     * The failure callback of the image load. It posts a text-only version only when the data is
     * enabled; a disabled item posts nothing.
     */
    private static void notifyImageFallback(ToggleNotificationData image, NotificationCompat.Builder builder, Context context) {
        if (image.isEnabled()) {
            builder.setContentTitle(image.getTitle())
            .setContentText(image.getMessage())
            .setContentIntent(createContentIntent(context, image.getBody()));
            MessageUtils.getNotificationManager(context).notify("imageNotification", 5, builder.build());
        }
    }

    /**
     * Posts under the same tag and id as the fallback ("imageNotification", 5), so one image
     * notification replaces another. The loaded bitmap appears as a big picture, with the title
     * repeated when the notification is expanded.
     */
    private static void notifyImageLoaded(NotificationCompat.Builder builder, Context context, ToggleNotificationData image, Bitmap result) {
        builder.setContentTitle(image.getTitle()).setContentText(image.getMessage())
        .setContentIntent(createContentIntent(context, image.getBody()))
        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(result).setBigContentTitle(image.getTitle()));

        MessageUtils.getNotificationManager(context).notify("imageNotification", 5, builder.build());
    }

    /**
     * Builds a MessagingStyle with one Person named after the title. Any chat type other than
     * "message" shows the localized "image" string instead of the text. The tournament and chat
     * ids arrive as strings and go through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException before anything is posted. The chat id is also the notification id
     * under the "chatGarneNia" tag, so each chat keeps one notification that newer messages
     * replace.
     */
    public static void showChatNotification(Context context, ChatNotificationData chat) {
        Person person = new Person.Builder().setName(chat.getTitle()).build();

        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(person);
        style.setConversationTitle(chat.getChatName());

        String message = chat.getChatType().equals("message") ? chat.getMessage() : context.getString(R.string.image);
        style.addMessage(message, DateUtils.now().getTime(), person);

        NotificationCompat.Builder builder = baseNotificationBuilder(context, chat)
                                         .setStyle(style)
                                         .setContentIntent(ChatActivity.createPendingIntent(context,
                                                 Integer.parseInt(chat.getTournamentId()),
                                                 Integer.parseInt(chat.getChatId()),
                                                 chat.getChatName()));
        MessageUtils.getNotificationManager(context).notify("chatGarneNia", Integer.parseInt(chat.getChatId()), builder.build());
    }

    /**
     * Turns an inbox message into the data that showChatNotification reads. The ids are stored as
     * strings here and parsed back to ints there. The channel is "garneNiaChannel", one of the
     * channels registered in createNotificationChannels.
     */
    public static ChatNotificationData buildGarneNiaNotification(InboxMessage chat, int tournamentId, int chatId, String chatName) {
        ChatNotificationData notification = new ChatNotificationData("garneNiaChannel", String.valueOf(1));

        notification.setTitle(chat.getItem().getName());
        notification.setMessage(chat.getBody());
        notification.setChatType(chat.getType());
        notification.setChatId(String.valueOf(chatId));
        notification.setTournamentId(String.valueOf(tournamentId));
        notification.setChatName(chatName);

        return notification;
    }

    /**
     * A tap always opens the main activity. With the big-text flag the message goes into an
     * expandable BigTextStyle; otherwise it is the plain content text. The fixed tag
     * "generalNotification" and id 4 make each general notification replace the one before.
     */
    public static void showGeneralNotification(Context context, NotificationData general) {
        PendingIntent pendingIntent = MainActivity.createPendingIntent(context);

        NotificationCompat.Builder builder = baseNotificationBuilder(context, general)
                .setContentTitle(general.getTitle())
                .setContentIntent(pendingIntent);

        if (general.isHasBigText()) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(general.getMessage()));
        } else {
            builder.setContentText(general.getMessage());
        }

        MessageUtils.getNotificationManager(context).notify("generalNotification", 4, builder.build());
    }

    /**
     * The data's label is the image source handed to ImageLoader. Nothing is posted by this method
     * itself: posting happens in the failure or success callback, and both share this builder.
     */
    public static void showImageNotification(Context context, ToggleNotificationData notification) {
        NotificationCompat.Builder builder = baseNotificationBuilder(context, notification);

        ImageLoader.loadBitmap(ImageLoader.withContext(context),
        notification.getLabel(),
        () -> notifyImageFallback(notification, builder, context),
        image -> notifyImageLoaded(builder, context, notification, image));
    }

    /**
     * Subheader and header are parsed as ints and passed, in that order, to both the accept and
     * reject intents. The header also serves as the notification id, so a second invitation with
     * the same header replaces the first. A non-numeric value throws NumberFormatException and
     * nothing is posted.
     */
    public static void showInvitationNotification(Context context, ContentNotificationData invite) {
        NotificationCompat.Builder builder = baseNotificationBuilder(context, invite)
                .setContentTitle(invite.getTitle())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(invite.getMessage()))
                .addAction(R.drawable.ic_accept,
                   context.getString(R.string.accept_invitation),
                   InvitationRepository.createAcceptIntent(context,
                           Integer.parseInt(invite.getSubheader()),
                           Integer.parseInt(invite.getHeader())))
                .addAction(R.drawable.ic_close_black,
                   context.getString(R.string.reject_invitation),
                   InvitationRepository.createRejectIntent(context,
                           Integer.parseInt(invite.getSubheader()),
                           Integer.parseInt(invite.getHeader())));

        MessageUtils.getNotificationManager(context).notify("invitation", Integer.parseInt(invite.getHeader()), builder.build());
    }

    /**
     * Posts two notifications in the group chosen by getGroupKey: the item under the data's id and
     * a summary under its tournament value, so all items of one tournament share one summary.
     * Group alert behaviour 2 is NotificationCompat.GROUP_ALERT_CHILDREN, which keeps the summary
     * silent while the child alerts. Tapping either one opens tournament registration for that
     * tournament.
     */
    public static void showTournamentNotification(Context context, NotificationData tournament) {
        PendingIntent contentIntent = RegisterOnTournamentActivity.createPendingIntent(context, tournament.getTournament());
        NotificationCompat.Builder notificationBuilder = baseNotificationBuilder(context, tournament)
                .setContentTitle(tournament.getTitle())
                .setContentIntent(contentIntent)
                .setGroup(getGroupKey(Integer.parseInt(tournament.getType())));

        NotificationCompat.Builder groupBuilder = baseNotificationBuilder(context, tournament)
                                              .setContentTitle(tournament.getTitle())
                                              .setContentIntent(contentIntent)
                                              .setGroupSummary(true)
                                              .setGroupAlertBehavior(2)
                                              .setGroup(getGroupKey(Integer.parseInt(tournament.getType())));

        if (tournament.isHasBigText()) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(tournament.getMessage()));
            groupBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(tournament.getMessage()));
        } else {
            notificationBuilder.setContentText(tournament.getMessage());
            groupBuilder.setContentText(tournament.getMessage());
        }

        MessageUtils.getNotificationManager(context).notify(tournament.getId(), notificationBuilder.build());
        MessageUtils.getNotificationManager(context).notify(tournament.getTournament(), groupBuilder.build());
    }

    /**
     * Logs the URL to analytics, then sets up a tap that opens that URL. The PendingIntent flags
     * follow the same Android 12 rule as createContentIntent, but this method has no main-activity
     * fallback for an empty URL. The fixed tag "urlNotification" and id 3 make each URL
     * notification replace the previous one.
     */
    public static void showUrlNotification(Context context, BodyNotificationData urlGeneral) {
        AnalyticsLogger.getInstance().logNotificationUrl(urlGeneral.getBody());

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, AndroidUtils.createUrlIntent(urlGeneral.getBody()), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, AndroidUtils.createUrlIntent(urlGeneral.getBody()), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = baseNotificationBuilder(context, urlGeneral)
                .setContentTitle(urlGeneral.getTitle())
                .setContentText(urlGeneral.getMessage())
                .setContentIntent(pendingIntent);

        if (urlGeneral.isHasBigText()) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(urlGeneral.getMessage()));
        } else {
            builder.setContentText(urlGeneral.getMessage());
        }

        MessageUtils.getNotificationManager(context).notify("urlNotification", 3, builder.build());
    }

    private Task createMatchCall(int tournamentId, int matchId, NotificationBody body, String headerValue) {
        return Notification.just(requestMatches(tournamentId, matchId, body, headerValue));
    }

    private Task createSimpleCall(int accountId, String playerKey, String contextCode, String sessionKey) {
        return Notification.just(requestFriendList(accountId, playerKey, contextCode, sessionKey));
    }

    /**
     * Sends the body through sendMessageToGarneNia with the tournament id, the id and the header
     * value once the supplier runs. The reply is cast to Token.
     */
    public Notification fetchMatchesAsync(int tournamentId, int matchId, NotificationBody body, String headerValue) {
        return Notification.fromSupplier(() -> createMatchCall(tournamentId, matchId, body, headerValue));
    }

    private Token requestMatches(int tournamentId, int id, NotificationBody body, String headerValue) {
        return (Token) Wrappers.wrapOne(api.sendMessageToGarneNia(tournamentId, id, body, headerValue));
    }

    /**
     * Passes the four values to sendToken, in the same order, once the supplier runs. The reply is
     * cast to Token.
     */
    public Notification fetchFriendListAsync(int tournamentId, String friendId, String sender, String requestId) {
        return Notification.fromSupplier(() -> createSimpleCall(tournamentId, friendId, sender, requestId));
    }

    private Token requestFriendList(int tournamentId, String friendId, String sender, String requestId) {
        return (Token) Wrappers.wrapOne(api.sendToken(tournamentId, friendId, sender, requestId));
    }

    /**
     * The light color is the same brand color the notifications use. The sound is the default
     * ringtone, with null audio attributes.
     */
    private static void configureChannel(Context context, NotificationChannel channel) {
        channel.enableVibration(true);
        channel.enableLights(true);
        channel.setLightColor(getBrandColor(context));
        channel.setSound(MessageUtils.getDefaultRingtone(), null);
    }

    /**
     * Debug builds subscribe to "norverix-debug" and all others to "norverix", so the two kinds of
     * build get separate topics.
     */
    public static void subscribeToAppTopic() {
        String topic = AndroidUtils.isDebug() ? "norverix-debug" : "norverix";
        subscribeToTopic(topic);
    }

}
