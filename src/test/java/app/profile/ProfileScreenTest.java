/*
 * Drives ProfileActivity under Robolectric against the Backend class rule, signing in before each
 * test and opening the screen through open(), which keeps the controller in a static field that
 * close() tears down afterwards. Test data is written through the same BackendApi and ImgurApi
 * calls the app makes, using the session read from Preferences. Results are checked both on screen
 * and by asking the server again through serverProfile(). Screen text is gathered by laying out
 * the whole window and walking its visible TextViews, so the assertions see only what a user could
 * read.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.users.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import app.norverix.chat.ImgurApi;
import app.repository.Preferences;
import app.ui2.RecyclerSheet;
import testutil.Backend;
import testutil.Screen;

/**
 * The profile screen against the backend replacement, signed in as Ana (participant 1 in the
 * World Cup, 2 in the Continental Cup): standings, predictions page by page, the tournament
 * switch, links and sharing, and her own pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    /**
     * As a JUnit class rule, the backend replacement is set up once around all tests of the class.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();
    /**
     * This field is static because the static open() sets it. It holds the last opened screen,
     * which close() pauses, stops and destroys.
     */
    private static ActivityController<ProfileActivity> shown;
    private Preferences prefs;

    @Before
    public void signIn() {
        Backend.signIn("ana@example.com", "ana12345");
        // The preferences supply the session token that the tests' direct BackendApi calls pass
        // along.
        prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Closing the screen cancels its requests, as leaving it does. */
    @After
    public void close() {
        shown.pause().stop().destroy();
    }

    @Test
    public void anotherPlayersProfileShowsHisStandingAndStartedPredictions() throws Exception {
        // The intent opens the profile of user 3 in tournament 1, the same pair the ranking tab
        // passes as user and tournament ids.
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), 3, 1));
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Bruno", "World Cup", "Position: 2", "Points: 9", "Played matches")));
        // the standing, the title and Bruno's seven predictions; no edit badge on someone else's profile
        assertEquals(9, list(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.edit).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Five more predictions for user 1 push the list past one page of ten.
        for (int match : new int[] {106, 205, 206, 301, 302}) {
            BackendApi.getInstance().createUserMatchResultNoExtra(1, match, null, null, 1, 0, prefs.getUserSession());
        }
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 1));
        RecyclerView list = list(activity);
        // Two rows for the standing and the title, as in the count of nine in the test above, plus
        // a first page of ten predictions.
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        // Position 11 is the last of the twelve items, and reaching it asks for the next page.
        list.scrollToPosition(11);
        // The next page adds three, so there are 13 predictions in all and 2 + 13 = 15 items.
        Backend.await(() -> list.getAdapter().getItemCount() == 2 + 13);
    }

    @Test
    public void tappingATournamentScoreShowsItsPredictions() throws Exception {
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 1));
        // Tapping the score row titled with the other tournament reloads the list with that
        // tournament's predictions.
        Screen.tap(activity.getWindow().getDecorView(), "Continental Cup");
        Backend.await(() -> texts(activity).contains("Germany"));
        assertFalse(texts(activity).contains("Argentina"));
        // Two header rows plus the three predictions of that tournament.
        assertEquals(2 + 3, list(activity).getAdapter().getItemCount());

        // recreated, the screen keeps the tournament shown, and a pull to refresh goes back to
        // the one it was opened with
        Activity recreated = shown.recreate().get();
        assertTrue(texts(recreated).contains("Germany"));
        pullToRefresh(recreated.findViewById(R.id.swipeRefresh));
        Backend.await(() -> texts(recreated).contains("Argentina"));
    }

    @Test
    public void linkOpensTheProfileItShares() throws Exception {
        // A profile link as a view intent, aimed straight at ProfileActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/profile/2/5"));
        link.setClass(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        Activity activity = open(link);
        assertTrue(texts(activity).containsAll(List.of("Carla", "Germany")));

        // The share item starts a chooser whose wrapped intent carries the same link as its text.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/profile/2/5", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newAvatarLinkIsStoredByTheServerAndShown() throws Exception {
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 1));
        ImageView avatar = activity.findViewById(R.id.profilePicture);
        // Until a picture is set, the avatar is drawn from the default user resource.
        Backend.await(() -> avatar.getDrawable() != null);
        assertEquals(R.drawable.ic_default_user, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // Tapping the avatar opens the sheet of image options, and the upload option then starts a
        // picker.
        avatar.performClick();
        clickInSheet(activity, activity.getString(R.string.image_option_upload));

        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker is answered with the URI of a freshly written PNG file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The stored avatar link changes only after the upload and the profile update; the test
        // waits until it points to an uploaded image.
        Backend.await(() -> prefs.getUserProfilePicture() != null && prefs.getUserProfilePicture().contains("/images/"));

        String link = prefs.getUserProfilePicture();
        // The server's profile page carries the avatar link in its subtitle, so this shows that
        // the server stored the link.
        assertEquals(link, serverProfile().getSubtitle());
        // the picture now comes from the link
        Backend.await(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_user);
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void deletedCoverIsClearedOnTheServerAndTheDefaultShown() throws Exception {
        // A cover is set up first: a real upload through ImgurApi, then stored on the server
        // profile with the returned link.
        String link = ImgurApi.getInstance().uploadImage("cover", "", picture()).wrap().getUrl();
        BackendApi.getInstance().updateProfile(1, 1, 1, 1, link, prefs.getUserSession());
        Activity activity = open(ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 1));
        ImageView cover = activity.findViewById(R.id.coverPicture);
        // The test waits until the cover is drawn from the uploaded link rather than from the
        // default header resource.
        Backend.await(() -> cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.ui_nav_header_background);
        // The cover's tap target is its background view, which opens the same options sheet.
        activity.findViewById(R.id.coverPictureBackground).performClick();
        clickInSheet(activity, activity.getString(R.string.image_option_delete));
        // Deleting the cover sets the stored cover locally to an empty string.
        Backend.await(() -> "".equals(prefs.getUserCoverPicture()));

        // On the server the cover is held in the page's cursor, which is now null.
        assertNull(serverProfile().getCursor());
        assertEquals(R.drawable.ui_nav_header_background, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    /** Ana's profile as the server now returns it. */
    private ResultPage2 serverProfile() {
        // The profile is asked for fresh on each call, so it reflects what the server stored, not
        // what the screen shows.
        return BackendApi.getInstance().getProfile(1, 1, 1, 10, 0, "EN", prefs.getUserSession()).wrap();
    }

    private static File picture() throws Exception {
        File file = File.createTempFile("picture", ".png");
        // The new 8 by 8 RGB image is all black and is written as a real PNG, so the upload gets a
        // decodable file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static Activity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so it is on screen.
        shown = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        Activity activity = shown.get();
        // Tests begin only once the list has an adapter.
        Backend.await(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void clickInSheet(Activity activity, String text) throws Exception {
        // The activity's first fragment is taken to be the profile, which owns the sheet as a
        // child fragment.
        Fragment profile = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // The sheet may not be added at once after the tap, so the test waits for its tag, the
        // RecyclerSheet class name.
        Backend.await(() -> profile.getChildFragmentManager().findFragmentByTag(RecyclerSheet.class.getName()) != null);
        DialogFragment sheet = (DialogFragment) profile.getChildFragmentManager().findFragmentByTag(RecyclerSheet.class.getName());
        // The option is tapped by its text inside the sheet dialog's own window, not the
        // activity's.
        Screen.tap(sheet.getDialog().getWindow().getDecorView(), text);
    }

    /**
     * A pull down on the list. Robolectric does not end the spinner's view animation, whose end
     * starts the refresh, so the end is called as drawing would.
     */
    private static void pullToRefresh(ViewGroup view) throws Exception {
        long now = SystemClock.uptimeMillis();
        // The value of y picks the action: 10 is the down, the positive values are moves down the
        // screen, and -900 is the up at y 900. All events share one time stamp and x = 100.
        for (int y : new int[] {10, 30, 300, 900, -900}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, y == 10 ? MotionEvent.ACTION_DOWN : y < 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, Math.abs(y), 0));
        }
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is child 0 unless the list sits there, in which case it is child 1.
        end.invoke(view.getChildAt(0) instanceof RecyclerView ? view.getChildAt(1) : view.getChildAt(0));
    }

    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Laying the window out at 1080 by 4000 px first gives the RecyclerView room to bind its
        // rows, so their texts are in the view tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return texts(root);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so neither its text nor its
        // children's texts are collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped. The others are collected depth-first, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
