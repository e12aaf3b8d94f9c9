/*
 * Drives the messaging service with hand-built push payloads under Robolectric and checks, through
 * the shadow notification manager, what is posted, what a tap opens and which settings suppress
 * it. Each test gets a fresh Backend and signs Ana in before it starts. push turns key/value pairs
 * into a RemoteMessage for a newly set-up MessagingService. The invitation and token tests also go
 * through the Backend, and they use Backend.await on a condition before reading server state,
 * toasts or stored preferences, because that work finishes asynchronously.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.chat.ChatActivity;
import com.dortador.norverix.activities.tournaments.RegisterOnTournamentActivity;
import com.dortador.norverix.notifications.broadcast.SendInvitationBroadcastReceiver;
import com.dortador.norverix.notifications.services.MessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import app.repository.Preferences;
import task.BaseTask;
import testutil.Backend;

/**
 * Pushes as the messaging service receives them, shown by their type, the invitation actions, and
 * the push token sent from the start. Ana is signed in to the World Cup (tournament 1).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @Rule
    public final Backend server = new Backend();
    private Context context;
    private Preferences prefs;
    private ShadowNotificationManager notifications;

    /**
     * Runs before each test and inside the rule, so the server is already up when Backend.signIn
     * talks to it. notifications shadows the real NotificationManager, so getNotification reads
     * what the service posted.
     */
    @Before
    public void signIn() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        context = RuntimeEnvironment.getApplication();
        prefs = Preferences.getInstance(context);
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Takes alternating keys and values: push("type", "7", "match_id", "105") builds the Bundle
     * {type=7, match_id=105}. An odd count throws ArrayIndexOutOfBoundsException when it reads the
     * missing value. Each call hands the message to a new service instance.
     */
    private static void push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Builds a tournament-1 reminder whose only texts are a fixed title and an English message.
     * type picks the kind (this test uses 7 and 6), and matchId is the number the assertions later
     * look up as the notification id.
     */
    private static void reminder(String type, String matchId) {
        push("type", type, "match_id", matchId, "tournament", "1", "android_channel_id", "tournamentsChannel",
                "title", "Recordatorio", "message_en", "Japan - Argentina in three hours");
    }

    @Test
    public void reminderIsShownOrSuppressedBySettings() {
        reminder("7", "105");
        // Match 105 is expected under notification id 105, with no tag.
        Notification shown = notifications.getNotification(105);
        // each text falls back to the one language the payload has
        assertEquals("Recordatorio", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Japan - Argentina in three hours", shown.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved behind the content PendingIntent is the one a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(RegisterOnTournamentActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("tournamentID", 0));

        // Each suppressing setting is switched on for one push and then restored. So 106 and 104
        // are each pushed twice: once under their own setting, and once more with tournament 1
        // silenced. Neither pass may post.
        prefs.setMatchReminderEnabled(false);
        reminder("7", "106");
        prefs.setMatchReminderEnabled(true);
        prefs.setEveryResultNotification(false);
        reminder("6", "104");
        prefs.setEveryResultNotification(true);
        prefs.toggleTournamentSilenced(1);
        reminder("7", "106");
        reminder("6", "104");
        assertNull(notifications.getNotification(106));
        assertNull(notifications.getNotification(104));
    }

    @Test
    public void acceptingAnInvitationReachesTheServerAndCancelsIt() throws Exception {
        // Invitation id 2 is expected to double as the notification id under the "invitation" tag,
        // and all later lookups use that pair.
        String[] invitation = {"type", "11", "id_invitacion", "2", "id_torneo", "1", "id_grupo", "2",
                "usuario", "Bruno", "grupo", "Family", "android_channel_id", "garneNiaChannel"};
        push(invitation);
        Notification shown = notifications.getNotification("invitation", 2);
        assertEquals(2, shown.actions.length);
        assertEquals(context.getString(R.string.accept_invitation), shown.actions[0].title.toString());
        assertEquals(context.getString(R.string.reject_invitation), shown.actions[1].title.toString());

        // Sending the accept action's PendingIntent does what the user's tap would. Once the await
        // sees the notification gone, the server must already list Ana in both groups.
        shown.actions[0].actionIntent.send();
        Backend.await(() -> notifications.getNotification("invitation", 2) == null);
        // Ana is now in the Office League and in Family
        assertEquals(2, BackendApi.getInstance().getFriendTournaments(1, prefs.getUserSession()).getList().size());

        // the same invitation again: the server no longer has it, which the user is told
        push(invitation);
        // The same payload is posted again and accepted again. The notification must still be
        // cancelled, and the latest toast must carry the not-exists message.
        notifications.getNotification("invitation", 2).actions[0].actionIntent.send();
        Backend.await(() -> notifications.getNotification("invitation", 2) == null);
        assertEquals(context.getString(R.string.invitation_not_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendInvitationActionLeavesTheUserInvited() throws Exception {
        // Diego logs in by person id 4. The test passes getTotal of his wrapped page as the
        // invited user id and getCode as his session.
        ResultPage2 diego = BackendApi.getInstance().login(4, "diego12345", "test-device").wrap();
        context.sendBroadcast(new Intent(context, SendInvitationBroadcastReceiver.class)
                .putExtra("tournamentID", 1).putExtra("garneNiaID", 1).putExtra("userID", diego.getTotal()));
        // Waits for the confirmation toast instead of a fixed delay, because the receiver's work
        // ends asynchronously.
        Backend.await(() -> context.getString(R.string.invitation_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Diego's pending invitations, read with his own session, must number exactly one.
        assertEquals(1, BackendApi.getInstance().getInvitations(1, diego.getCode()).size());
    }

    @Test
    public void chatPushOpensTheChat() {
        // Type 1 with chat_type "message" is the chat case. chat_id 2 is expected as the
        // notification id under the "chatGarneNia" tag.
        push("type", "1", "chat_id", "2", "tournament_id", "1", "chat_name", "Family", "chat_type", "message",
                "title", "Bruno", "message", "Hola", "android_channel_id", "garneNiaChannel");
        Notification shown = notifications.getNotification("chatGarneNia", 2);
        // The conversation title must come from chat_name ("Family"), not from title, which holds
        // the sender.
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown);
        assertEquals("Family", style.getConversationTitle().toString());
        assertEquals("Hola", style.getMessages().get(0).getText().toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Builds the chat from the tap intent. This checks that the intent carries enough for the
        // activity to set its action bar title to the chat name plus " - " and the chat string.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        assertEquals("Family - " + context.getString(R.string.chat), chat.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tokenIsSentOnceAndClearedAfterSuccess() throws Exception {
        // The token is handed to a service before MainActivity starts. The start then sends it,
        // and a successful send shows up as the stored token becoming empty.
        Robolectric.setupService(MessagingService.class).onNewToken("token-1");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> prefs.getFirebaseToken().isEmpty());
        // Exactly one record must exist, holding the token, Ana's user id 1 and a device id that
        // contains "Android".
        JsonObject stored = server.server().getPushTokens().get(0);
        assertEquals(1, server.server().getPushTokens().size());
        assertEquals("token-1", stored.get("token").getAsString());
        assertEquals(1, stored.get("id_usuario").getAsInt());
        assertTrue(stored.get("id_dispositivo").getAsString().contains("Android"));
        // the start made the channels
        assertNotNull(((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("tournamentsChannel"));

        // a send that fails keeps the token for the next start
        server.server().stop();
        // With the server stopped the send cannot succeed. Waiting for BaseTask.isRunning() to
        // turn false waits for that attempt to end, after which token-2 must still be stored.
        Robolectric.setupService(MessagingService.class).onNewToken("token-2");
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> !BaseTask.isRunning());
        assertEquals("token-2", prefs.getFirebaseToken());
    }
}
