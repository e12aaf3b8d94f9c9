/*
 * Exercises ChatActivity end to end. Each test signs in as one group member, opens the chat the
 * way the group menu or a notification would, and sends text or picks an image. Rows are read by
 * laying out the RecyclerView at a fixed 1080x1920 and walking its children, so only the rows laid
 * out count. Sent texts are checked on screen and in the relay records the Backend keeps. Images
 * are checked against the Backend's image host by downloading the link. Every wait is a
 * Backend.await on a condition, because loading, sending and uploading finish asynchronously.
 */
package app.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.chat.ChatActivity;
import com.dortador.norverix.activities.home.ImageActivity;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import testutil.Backend;

/**
 * The group chat of the Office League (group 1: Ana, Bruno, Carla) and the Family (group 2:
 * Bruno, Diego) on the Firestore stand-in, with the backend replacement as relay and image host.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * One server is shared by every test here, so the Office League chat may already hold messages
     * from other tests. Assertions therefore look at the last rows, never at fixed positions.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();

    @Test
    public void textIsShownAfterTheOtherUsersEarlierMessage() throws Exception {
        Backend.signIn("bruno@example.com", "bruno12345");
        ActivityController<ChatActivity> bruno = open(1, "Office League");
        send(bruno.get(), "Who plays tonight?");
        // Bruno's screen is taken through destroy before the user changes, so only Ana's screen is
        // live when she answers.
        bruno.pause().stop().destroy();

        Backend.signIn("ana@example.com", "ana12345");
        // Ana comes from the chat notification
        Intent intent = shadowOf(ChatActivity.createPendingIntent(RuntimeEnvironment.getApplication(), 1, 1, "Office League")).getSavedIntent();
        Activity ana = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waits for the history to load, so Bruno's message is in place before Ana sends hers.
        Backend.await(() -> rows(ana).size() > 0);
        send(ana, "Brazil, at nine");

        List<View> rows = rows(ana);
        // The last two rows must be Bruno's message followed by Ana's. Earlier rows may come from
        // other tests.
        View theirs = rows.get(rows.size() - 2);
        View mine = rows.get(rows.size() - 1);
        assertEquals("Who plays tonight?", text(theirs, R.id.messageText));
        assertEquals("Bruno", text(theirs, R.id.userNameText));
        // Another user's name is drawn in a header colour, and Bruno's is expected to be
        // chat_header_0.
        assertEquals(ana.getColor(R.color.chat_header_0), ((TextView) theirs.findViewById(R.id.userNameText)).getCurrentTextColor());
        assertEquals("Brazil, at nine", text(mine, R.id.messageText));
        // The user's own rows carry no name view at all, so the lookup returns null.
        assertEquals(null, mine.findViewById(R.id.userNameText));
        // the time shows on a tap
        View time = theirs.findViewById(R.id.timeText);
        // Only a change of visibility is checked, so the test holds whichever state the time
        // starts in.
        int before = time.getVisibility();
        theirs.findViewById(R.id.messageContainer).performClick();
        assertTrue(before != time.getVisibility());
    }

    @Test
    public void sentTextIsRelayedToTheGroupWithTheBodysFields() throws Exception {
        Backend.signIn("bruno@example.com", "bruno12345");
        Activity activity = open(2, "Family").get();
        // Nothing has been sent to Family in this class before this point, so the empty view
        // shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // an empty message is not sent
        activity.findViewById(R.id.send).performClick();
        ShadowLooper.idleMainLooper(); // runs what the click posted
        assertEquals(0, rows(activity).size());
        assertTrue(activity.findViewById(R.id.send).isEnabled());

        send(activity, "Dinner at eight");
        // The relay is recorded after the row appears, so it gets its own wait.
        Backend.await(() -> relayed(2) != null);
        JsonObject relayed = relayed(2);
        assertEquals(1, relayed.get("id_torneo").getAsInt());
        // Family has two members, Bruno and Diego. With the sender left out, one recipient
        // remains.
        assertEquals(1, relayed.getAsJsonArray("recipients").size());
        JsonObject body = relayed.getAsJsonObject("notificacion");
        assertEquals("Bruno", body.get("title").getAsString());
        assertEquals("Dinner at eight", body.get("message").getAsString());
        // Every body value is a string, including the numeric chat id and type.
        assertEquals("2", body.get("chat_id").getAsString());
        assertEquals("Family", body.get("chat_name").getAsString());
        assertEquals("message", body.get("chat_type").getAsString());
        assertEquals("1", body.get("type").getAsString());
    }

    @Test
    public void pickedImageIsUploadedAndShownAndOpensFullScreen() throws Exception {
        Backend.signIn("carla@example.com", "carla12345");
        Activity activity = open(1, "Office League").get();
        File file = new File(activity.getCacheDir(), "goal.png");
        // The file's exact bytes are compared later with what the image host serves.
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        pick(activity, file);
        // All three parts must hold together: a snackbar, at least one row, and an image view in
        // the last row. text returns null while the snackbar is absent, so the condition can be
        // polled without throwing.
        Backend.await(() -> text(activity, R.id.snackbar_text) != null && rows(activity).size() > 0
                && last(activity).findViewById(R.id.image) != null);

        // the image host keeps the upload and the bubble links to it
        View bubble = last(activity);
        bubble.findViewById(R.id.image).performClick();
        // Tapping the bubble's image starts the viewer for a result. Its "url" extra is the hosted
        // link.
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        String link = viewer.getStringExtra("url");
        // The link must point at this test server's /images/ path on the port it actually bound.
        assertTrue(link, link.startsWith("http://127.0.0.1:" + SERVER.server().getPort() + "/images/"));
        try (InputStream in = new URL(link).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        // The message input must be enabled again once the upload is done.
        assertTrue(((TextField) activity.findViewById(R.id.message)).getTextInputLayout().isEnabled());

        // an image that cannot be loaded closes the viewer, and the chat says so
        ActivityController<ImageActivity> image = Robolectric.buildActivity(ImageActivity.class,
                ImageActivity.createIntent(activity, link + "-missing")).setup();
        Backend.await(() -> image.get().isFinishing());
        // The viewer must finish with result code 2. That result is then handed back to the chat
        // by hand, with the viewer intent saved earlier.
        assertEquals(2, shadowOf(image.get()).getResultCode());
        shadowOf(activity).receiveResult(viewer, 2, null);
        Backend.await(() -> activity.getString(R.string.cant_load_image).equals(text(activity, R.id.snackbar_text)));
    }

    @Test
    public void imageOverTenMegabytesIsRefusedAndTheInputComesBack() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        Activity activity = open(1, "Office League").get();
        File file = new File(activity.getCacheDir(), "big.jpg");
        // 11 × 1024 × 1024 = 11,534,336 bytes, which is above ten megabytes whether the unit is
        // 10,000,000 or 10,485,760 bytes.
        Files.write(file.toPath(), new byte[11 * 1024 * 1024]);
        int shown = rows(activity).size();
        pick(activity, file);
        Backend.await(() -> activity.getString(R.string.image_over_size).equals(text(activity, R.id.snackbar_text)));
        // A refused image adds no row, and send stays enabled.
        assertEquals(shown, rows(activity).size());
        assertTrue(activity.findViewById(R.id.send).isEnabled());
    }

    /**
     * Returns the first relay record for the group, or null while there is none. Records from
     * other tests stay on the shared server, so the first match need not come from this test.
     */
    private static JsonObject relayed(int group) {
        for (JsonObject relayed : SERVER.server().getRelayedMessages()) {
            if (relayed.get("id_grupo").getAsInt() == group) return relayed;
        }
        return null;
    }

    /** The chat as the group menu opens it. */
    private static ActivityController<ChatActivity> open(int chatId, String name) throws Exception {
        // A plain Activity serves as the caller, so the intent ChatActivity.start fires can be
        // read back from its shadow and opened.
        Activity group = Robolectric.buildActivity(Activity.class).get();
        ChatActivity.start(group, 1, chatId, name);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(group).getNextStartedActivity()).setup();
        // The shimmer turning GONE marks the end of the first load.
        Backend.await(() -> chat.get().findViewById(R.id.shimmerView).getVisibility() == View.GONE);
        return chat;
    }

    private static void send(Activity activity, String message) throws Exception {
        // The row count taken before sending lets the await spot the new row.
        int shown = rows(activity).size();
        TextField field = activity.findViewById(R.id.message);
        field.getTextInputEditText().setText(message);
        activity.findViewById(R.id.send).performClick();
        Backend.await(() -> rows(activity).size() > shown);
        // After sending, the input field must be empty and the last row must show the message.
        assertEquals("", field.getText());
        assertEquals(message, text(last(activity), R.id.messageText));
    }

    /** The cropper's picker answers with the file. */
    private static void pick(Activity activity, File file) {
        // The input's image button is found through send's parent, because the message bubbles
        // reuse the R.id.image id.
        ViewGroup input = (ViewGroup) activity.findViewById(R.id.send).getParent();
        input.findViewById(R.id.image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answering the GET_CONTENT request with a file Uri does what the picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The message rows on screen, top to bottom. */
    private static List<View> rows(Activity activity) {
        // Measuring and laying out first makes the list bind the rows that fit in 1080x1920, so
        // items added since the last call appear as children.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Throws IndexOutOfBoundsException when no row is laid out, so callers wait for rows first.
     */
    private static View last(Activity activity) {
        List<View> rows = rows(activity);
        return rows.get(rows.size() - 1);
    }

    /**
     * Takes an Activity or a View as the root. It returns null when no view has the id, which lets
     * await conditions poll for a snackbar not yet shown.
     */
    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
