package app.garnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaSettingsActivity;
import com.dortador.norverix.activities.invitations.RequestedInvitationsActivity;
import com.dortador.norverix.http.domain.response.friend.tournaments.GarneNiaUser;
import com.dortador.norverix.http.domain.response.invitations.InvitationResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.model2.Tournament;
import app.norverix.chat.BackendApi;
import server.BackendServer;
import testutil.Backend;
import testutil.Screens;

/** A friend tournament's screen against the backend replacement (a fresh server per test): Office League, group 1. */
@RunWith(RobolectricTestRunner.class)
public class GarneNiaTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        Backend.forgetApp();
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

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
        List<String> names = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The member names in the server's order. */
    private static List<String> storedNames(int group, String session) {
        List<String> names = new ArrayList<>();
        for (GarneNiaUser user : BackendApi.getInstance().getGarneNiaUsers(1, group, 0, null, null, 30, 0, "EN", session).getList()) {
            names.add(user.wrap().getName());
        }
        return names;
    }

    @Test
    public void membersAreShownInTheServersRankingOrder() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        // Diego (5 points) joins after Carla (3 points): the page must follow the points
        BackendApi.getInstance().acceptInvitation(1, 1, session);
        Activity group = open(1);
        assertEquals(List.of("Ana", "Bruno", "Diego", "Carla"), storedNames(1, session));
        assertEquals(storedNames(1, session), shownNames(group));
    }

    @Test
    public void invitedUserWhoAcceptsBecomesAMember() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        Activity group = open(1);
        group.findViewById(R.id.addUserButton).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.searchInput)).setText("Dieg");
        Backend.await(() -> Screens.find(search, "Diego") != null);
        Screens.click(Screens.find(search, "Diego"));
        Backend.await(() -> Screens.find(root(group), group.getString(R.string.invitation_sent)) != null);

        String diego = BackendApi.getInstance().login(4, "diego12345", "test-device").getSession().getSession();
        List invitations = BackendApi.getInstance().getInvitations(1, diego);
        assertEquals(1, invitations.size());
        BackendApi.getInstance().acceptInvitation(1, ((InvitationResponse) invitations.get(0)).wrap().getId(), diego);
        assertTrue(storedNames(1, session).contains("Diego"));
    }

    @Test
    public void kickedMemberLeavesTheGroup() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        Activity group = open(1);
        View bruno = Screens.find(group.findViewById(R.id.viewPager), "Bruno");
        while (!bruno.isLongClickable()) bruno = (View) bruno.getParent();
        bruno.performLongClick();
        String kick = group.getString(R.string.user_option_kick_user);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && Screens.find(dialog(), kick) != null);
        Screens.click(Screens.find(dialog(), kick));
        Backend.await(() -> Screens.find(dialog(), kick, Button.class) != null);
        Screens.find(dialog(), kick, Button.class).performClick();
        Backend.await(() -> shownNames(group).equals(List.of("Ana", "Carla")));
        assertEquals(List.of("Ana", "Carla"), storedNames(1, session));
    }

    /** Opens the admin's join requests from the group's menu and answers Diego's (seeded) request. */
    private void answerDiegosRequest(Activity group, int button) throws Exception {
        shadowOf(group).clickMenuItem(R.id.invitations);
        Intent intent = shadowOf(group).getNextStartedActivityForResult().intent;
        Activity requests = Robolectric.buildActivity(RequestedInvitationsActivity.class, intent).setup().get();
        Backend.await(() -> Screens.find(root(requests), "Diego") != null);
        View row = Screens.find(root(requests), "Diego");
        while (row.findViewById(button) == null) row = (View) row.getParent();
        row.findViewById(button).performClick();
        Backend.await(requests::isFinishing);
        shadowOf(group).receiveResult(intent, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());
    }

    @Test
    public void acceptedJoinRequestMakesTheRequesterAMember() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        Activity group = open(1);
        answerDiegosRequest(group, R.id.accept);
        Backend.await(() -> shownNames(group).contains("Diego"));
        assertEquals(List.of("Ana", "Bruno", "Diego", "Carla"), storedNames(1, session));
    }

    @Test
    public void declinedJoinRequestIsRemoved() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        answerDiegosRequest(open(1), R.id.reject);
        assertTrue(BackendApi.getInstance().getRequestedInvitations(1, 1, session).getList().isEmpty());
        assertEquals(List.of("Ana", "Bruno", "Carla"), storedNames(1, session));
    }

    private Intent settingsIntent;

    /** Opens the group's settings from its menu and presses the preference with the key. */
    private Activity openSettingsAndPress(Activity group, int key) {
        shadowOf(group).clickMenuItem(R.id.settings);
        settingsIntent = shadowOf(group).getNextStartedActivityForResult().intent;
        FragmentActivity settings = Robolectric.buildActivity(GarneNiaSettingsActivity.class, settingsIntent).setup().get();
        press(settings, key);
        return settings;
    }

    private static void press(FragmentActivity settings, int key) {
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreferenceFragmentCompat) ((PreferenceFragmentCompat) f).findPreference(settings.getString(key)).performClick();
        }
    }

    @Test
    public void renameIsShownOnTheGroupScreen() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        Activity group = open(1);
        Activity settings = openSettingsAndPress(group, R.string.settings_tournament_change_name_key);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        for (View v : dialog().getFocusables(View.FOCUS_FORWARD)) if (v instanceof EditText) ((EditText) v).setText("Office Cup");
        Screens.find(dialog(), settings.getString(R.string.accept), Button.class).performClick();
        Backend.await(() -> Screens.find(root(settings), settings.getString(R.string.name_update)) != null);
        settings.finish();
        shadowOf(group).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("Office Cup", ((CollapsingToolbarLayout) group.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        assertEquals("Office Cup", BackendApi.getInstance().getGarneNia(1, 1, null, "EN", session).wrap().getDescription());
    }

    @Test
    public void descriptionAndPrivacyAreStored() throws Exception {
        String session = Screens.signIn(1, "ana12345");
        FragmentActivity settings = (FragmentActivity) openSettingsAndPress(open(1), R.string.settings_tournament_change_description_key);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        for (View v : dialog().getFocusables(View.FOCUS_FORWARD)) if (v instanceof EditText) ((EditText) v).setText("Lunch bets");
        Screens.find(dialog(), settings.getString(R.string.accept), Button.class).performClick();
        Backend.await(() -> Screens.find(root(settings), settings.getString(R.string.name_update)) != null);
        press(settings, R.string.settings_tournament_private_key);
        Backend.await(() -> Screens.find(root(settings), settings.getString(R.string.privacy_updated)) != null);
        Tournament stored = BackendApi.getInstance().getGarneNia(1, 1, null, "EN", session).wrap();
        assertEquals("Lunch bets", stored.getOrganizer());
        // Office League was public: the switch makes it private
        assertFalse(stored.isPublicEvent());
    }

    @Test
    public void memberWhoLeavesIsNoLongerListed() throws Exception {
        Screens.signIn(2, "bruno12345");
        Activity group = open(1);
        Activity settings = openSettingsAndPress(group, R.string.quit_tournament);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(dialog(), settings.getString(R.string.leave), Button.class) != null);
        Screens.find(dialog(), settings.getString(R.string.leave), Button.class).performClick();
        Backend.await(settings::isFinishing);
        shadowOf(group).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(group.isFinishing());
        String admin = BackendApi.getInstance().login(1, "ana12345", "test-device").getSession().getSession();
        assertEquals(List.of("Ana", "Carla"), storedNames(1, admin));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
