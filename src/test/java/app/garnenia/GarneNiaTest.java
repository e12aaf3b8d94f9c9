/*
 * Robolectric tests for one friend tournament's screen, GarneNiaActivity, mainly for the Office
 * League (group 1), each test with its own Backend. They open the group, act through its member
 * list, menu, settings screen and image options sheet, and then compare the screen with the
 * server's answer read directly through BackendApi. Settings and join requests run as separate
 * activities whose results are handed back by hand, so openSettingsAndPress must run before
 * returnFromSettings, which reuses the intent it saved. Dialogs and sheets are reached through the
 * latest shown dialog.
 */
package app.garnenia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaSettingsActivity;
import com.dortador.norverix.activities.invitations.RequestedInvitationsActivity;
import com.dortador.norverix.http.domain.response.friend.tournaments.GarneNiaUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.model2.Tournament;
import app.norverix.chat.BackendApi;
import testutil.Backend;
import testutil.Screen;

/** A friend tournament's screen against the backend replacement (a fresh server per test): Office League, group 1. */
@RunWith(RobolectricTestRunner.class)
public class GarneNiaTest {

    /**
     * A non-static rule gives each test a new server, so a change such as a kick or a delete does
     * not carry into the next test.
     */
    @Rule
    public final Backend server = new Backend();

    /**
     * The second intent argument is fixed at 1. Returns only once the member list shows at least
     * one name.
     */
    private static Activity open(int group) throws Exception {
        Activity activity = Robolectric.buildActivity(GarneNiaActivity.class,
                GarneNiaActivity.createIntent(RuntimeEnvironment.getApplication(), group, 1)).setup().get();
        Backend.await(() -> !shownNames(activity).isEmpty());
        return activity;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The member names in the order the shown page lists them. */
    private static List<String> shownNames(Activity activity) {
        // Reads only the rows the RecyclerView has laid out, top to bottom, and skips children
        // without a name view. Before the pager has made its list, list is null and the result is
        // empty, which keeps open's wait polling.
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The Office League as the server now returns it. */
    private static Tournament storedGroup(String session) {
        return BackendApi.getInstance().getGarneNia(1, 1, null, "EN", session).wrap();
    }

    /** The member names in the server's order. */
    private static List<String> storedNames(int group, String session) {
        List<String> names = new ArrayList<>();
        // Names come from a single request in the server's order; members outside that answer are
        // not counted.
        for (GarneNiaUser user : BackendApi.getInstance().getGarneNiaUsers(1, group, 0, null, null, 30, 0, "EN", session).getList()) {
            names.add(user.wrap().getName());
        }
        return names;
    }

    @Test
    public void membersAreShownInTheServersRankingOrder() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        // Diego (5 points) joins after Carla (3 points): the page must follow the points
        BackendApi.getInstance().acceptInvitation(1, 1, session);
        Activity group = open(1);
        // The server ranks by points (Ana, Bruno, Diego 5, Carla 3), not by join order, and the
        // shown list must match it exactly.
        assertEquals(List.of("Ana", "Bruno", "Diego", "Carla"), storedNames(1, session));
        assertEquals(storedNames(1, session), shownNames(group));
    }

    @Test
    public void searchedUserIsInvited() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        Activity group = open(1);
        // The add-user button opens a search dialog; typing part of a name and tapping the found
        // row sends the invitation.
        group.findViewById(R.id.addUserButton).performClick();
        Backend.await(() -> dialog() != null);
        View search = dialog();
        ((EditText) search.findViewById(R.id.searchInput)).setText("Dieg");
        Backend.await(() -> Screen.find(search, "Diego") != null);
        Screen.tap(search, "Diego");
        Backend.await(() -> Screen.find(root(group), group.getString(R.string.invitation_sent)) != null);
    }

    @Test
    public void kickedMemberLeavesTheGroup() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        Activity group = open(1);
        // Screen.find returns the text view, so the loop climbs to the nearest long-clickable
        // ancestor, the member's row.
        View bruno = Screen.find(group.findViewById(R.id.viewPager), "Bruno");
        while (!bruno.isLongClickable()) bruno = (View) bruno.getParent();
        bruno.performLongClick();
        // Kicking takes two taps with the same label: the option in the member's menu, then the
        // confirm button of a second dialog.
        String kick = group.getString(R.string.user_option_kick_user);
        Backend.await(() -> Screen.find(dialog(), kick) != null);
        Screen.tap(dialog(), kick);
        Backend.await(() -> Screen.find(dialog(), kick, Button.class) != null);
        Screen.find(dialog(), kick, Button.class).performClick();
        // After the kick, both the screen and the server list only Ana and Carla.
        Backend.await(() -> shownNames(group).equals(List.of("Ana", "Carla")));
        assertEquals(List.of("Ana", "Carla"), storedNames(1, session));
    }

    /** Opens the admin's join requests from the group's menu and answers Diego's (seeded) request. */
    private void answerDiegosRequest(Activity group, int button) throws Exception {
        // The invitations item starts RequestedInvitationsActivity for a result; its intent is
        // used to build that screen.
        shadowOf(group).clickMenuItem(R.id.invitations);
        Intent intent = shadowOf(group).getNextStartedActivityForResult().intent;
        Activity requests = Robolectric.buildActivity(RequestedInvitationsActivity.class, intent).setup().get();
        Backend.await(() -> Screen.find(root(requests), "Diego") != null);
        View row = Screen.find(root(requests), "Diego");
        while (row.findViewById(button) == null) row = (View) row.getParent();
        row.findViewById(button).performClick();
        Backend.await(requests::isFinishing);
        // Passing the result back is what makes the group screen reload its members.
        shadowOf(group).receiveResult(intent, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());
    }

    @Test
    public void acceptedJoinRequestMakesTheRequesterAMember() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        Activity group = open(1);
        answerDiegosRequest(group, R.id.accept);
        Backend.await(() -> shownNames(group).contains("Diego"));
        // Diego joins in points order, between Bruno and Carla.
        assertEquals(List.of("Ana", "Bruno", "Diego", "Carla"), storedNames(1, session));
    }

    @Test
    public void declinedJoinRequestIsRemoved() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        answerDiegosRequest(open(1), R.id.reject);
        // Rejecting leaves no request waiting and the member list unchanged.
        assertTrue(BackendApi.getInstance().getRequestedInvitations(1, 1, session).getList().isEmpty());
        assertEquals(List.of("Ana", "Bruno", "Carla"), storedNames(1, session));
    }

    /**
     * Set by openSettingsAndPress and read by returnFromSettings, so the result goes back under
     * the intent that opened settings.
     */
    private Intent settingsIntent;

    /** Opens the group's settings from its menu and presses the preference with the key. */
    private FragmentActivity openSettingsAndPress(Activity group, int key) {
        shadowOf(group).clickMenuItem(R.id.settings);
        settingsIntent = shadowOf(group).getNextStartedActivityForResult().intent;
        FragmentActivity settings = Robolectric.buildActivity(GarneNiaSettingsActivity.class, settingsIntent).setup().get();
        press(settings, key);
        return settings;
    }

    /** Hands the closed settings screen's result to the group, as the system does. */
    private void returnFromSettings(Activity group, Activity settings) {
        shadowOf(group).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }

    private static void press(FragmentActivity settings, int key) {
        // Clicks the preference in every PreferenceFragmentCompat on the screen; the key must
        // exist, since findPreference returns null otherwise.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreferenceFragmentCompat) ((PreferenceFragmentCompat) f).findPreference(settings.getString(key)).performClick();
        }
    }

    @Test
    public void renameAndDescriptionAreStoredAndTheNameShown() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        Activity group = open(1);
        FragmentActivity settings = openSettingsAndPress(group, R.string.settings_tournament_change_name_key);
        // Each edit waits for its own update message before the next press, so the two requests
        // run one after the other.
        typeInDialog(settings, "Office Cup");
        press(settings, R.string.settings_tournament_change_description_key);
        typeInDialog(settings, "Lunch bets");
        // Finishing the settings screen sets the result that the group screen then reads.
        settings.finish();
        returnFromSettings(group, settings);
        // a rename is applied in place
        assertEquals("Office Cup", ((CollapsingToolbarLayout) group.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        Tournament stored = storedGroup(session);
        // The server keeps the name in the description field and the description in the organizer
        // field.
        assertEquals("Office Cup", stored.getDescription());
        assertEquals("Lunch bets", stored.getOrganizer());
    }

    /** Types the text into the settings dialog that the press opened, accepts it and waits for the update's message. */
    private static void typeInDialog(Activity settings, String text) throws Exception {
        // The message view shown before, if any, is kept; the wait ends only when a different view
        // with the same text appears, so a second update does not pass on the first one's message.
        String updated = settings.getString(R.string.name_update);
        TextView earlier = Screen.find(root(settings), updated);
        Backend.await(() -> dialog() != null);
        // Sets the text in every EditText the dialog can focus.
        for (View v : dialog().getFocusables(View.FOCUS_FORWARD)) if (v instanceof EditText) ((EditText) v).setText(text);
        Screen.find(dialog(), settings.getString(R.string.accept), Button.class).performClick();
        Backend.await(() -> {
            TextView shown = Screen.find(root(settings), updated);
            return shown != null && shown != earlier;
        });
    }

    @Test
    public void memberWhoLeavesIsNoLongerListed() throws Exception {
        // Bruno is a member, not the admin, so leaving is offered in his settings.
        Backend.signIn("bruno@example.com", "bruno12345");
        Activity group = open(1);
        Activity settings = openSettingsAndPress(group, R.string.quit_tournament);
        Backend.await(() -> Screen.find(dialog(), settings.getString(R.string.leave), Button.class) != null);
        Screen.find(dialog(), settings.getString(R.string.leave), Button.class).performClick();
        Backend.await(settings::isFinishing);
        returnFromSettings(group, settings);
        // Leaving finishes settings, and its result also closes the group screen.
        assertTrue(group.isFinishing());
        // Bruno has left, so the list is read with the admin Ana's session.
        String admin = BackendApi.getInstance().login(1, "ana12345", "test-device").getSession().getSession();
        assertEquals(List.of("Ana", "Carla"), storedNames(1, admin));
    }

    @Test
    public void privacyAndPointSystemAreStored() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        Activity group = open(1);
        FragmentActivity settings = openSettingsAndPress(group, R.string.settings_tournament_private_key);
        Backend.await(() -> Screen.shows(settings, settings.getString(R.string.privacy_updated)));
        // Privacy is stored first; the point system dialog lists the choices, and tapping Group
        // stage saves it.
        press(settings, R.string.point_system);
        Backend.await(() -> Screen.find(dialog(), "Group stage") != null);
        Screen.tap(dialog(), "Group stage");
        Backend.await(() -> Screen.shows(settings, settings.getString(R.string.point_system_updated)));
        settings.finish();
        returnFromSettings(group, settings);
        Tournament stored = storedGroup(session);
        // Office League was public: the switch makes it private
        assertFalse(stored.isPublicEvent());
        assertEquals("Group stage", stored.getPointSystem().getName());
    }

    @Test
    public void deletedGroupLeavesTheFriendTournamentsTab() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        // This test opens the group from MainActivity's tab so the group screen's result can be
        // handed back to the tab afterwards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBottomNavigationView().setSelectedItemId(R.id.friend_tournaments);
        Backend.await(() -> Screen.find(root(main), "Office League") != null);
        Screen.tap(root(main), "Office League");
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        while (opened.intent.getComponent() == null) opened = shadowOf(main).getNextStartedActivityForResult();  // the permission request
        // The intent that named a component is the group screen; the group is opened with it.
        Activity group = Robolectric.buildActivity(GarneNiaActivity.class, opened.intent).setup().get();
        Backend.await(() -> !shownNames(group).isEmpty());

        FragmentActivity settings = openSettingsAndPress(group, R.string.settings_tournament_delete_tournament_key);
        String delete = settings.getString(R.string.delete);
        Backend.await(() -> Screen.find(dialog(), delete, Button.class) != null);
        Screen.find(dialog(), delete, Button.class).performClick();
        Backend.await(settings::isFinishing);
        returnFromSettings(group, settings);
        assertTrue(group.isFinishing());
        // The finished group's result reaches MainActivity, which drops Office League from the
        // list; the server confirms Ana has no groups left.
        shadowOf(main).receiveResult(opened.intent, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
        Backend.await(() -> Screen.find(root(main), "Office League") == null);
        assertTrue(BackendApi.getInstance().getFriendTournaments(1, session).wrap().getTournaments().isEmpty());
    }

    @Test
    public void coverPictureIsUploadedShownAndDeleted() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        Activity group = open(1);
        ImageView cover = group.findViewById(R.id.tournamentPicture);
        // An 8x8 RGB PNG written to a temporary file serves as the picked picture.
        File picture = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        group.findViewById(R.id.tournamentPictureBackground).performClick();
        tapInSheet(group.getString(R.string.image_option_upload));
        // The upload option starts a picker; the test answers it with RESULT_OK and the file's
        // URI.
        Intent pick = shadowOf(group).getNextStartedActivity();
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.await(() -> Screen.shows(group, group.getString(R.string.image_uploaded)));
        // the group keeps the image host's link, which serves the picked picture
        String link = storedGroup(session).getTitle();
        // Reading the stored link back must give the same bytes that were uploaded.
        try (InputStream in = new URL(link).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        // The cover counts as shown once its drawable is no longer the default header resource.
        Backend.await(() -> cover.getDrawable() != null
                && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.ui_nav_header_background);

        group.findViewById(R.id.tournamentPictureBackground).performClick();
        tapInSheet(group.getString(R.string.image_option_delete));
        Backend.await(() -> Screen.shows(group, group.getString(R.string.image_deleted)));
        // Deleting clears the stored link and brings the default drawable back.
        assertNull(storedGroup(session).getTitle());
        Backend.await(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() == R.drawable.ui_nav_header_background);
    }

    /** Taps the option of the image options sheet once it shows. */
    private static void tapInSheet(String option) throws Exception {
        Backend.await(() -> Screen.find(dialog(), option) != null);
        Screen.tap(dialog(), option);
    }

    @Test
    public void groupLinkOpensThatGroup() throws Exception {
        Backend.signIn("bruno@example.com", "bruno12345");
        // This link opens Family for Bruno, whose members are Bruno and Diego.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/garnenia/1/2"));
        link.setClass(RuntimeEnvironment.getApplication(), GarneNiaActivity.class);
        Activity group = Robolectric.buildActivity(GarneNiaActivity.class, link).setup().get();
        Backend.await(() -> !shownNames(group).isEmpty());
        assertEquals("Family", ((CollapsingToolbarLayout) group.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        assertEquals(List.of("Bruno", "Diego"), shownNames(group));
    }

    /** The window of the dialog on screen, or null. */
    private static View dialog() {
        // Returns the window of the latest dialog only while it is showing, otherwise null, so
        // waits on dialog() do not act on one already dismissed.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest.getWindow().getDecorView() : null;
    }

}
