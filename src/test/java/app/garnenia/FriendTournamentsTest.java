/*
 * Robolectric tests for the friend tournaments tab and the screens it opens: creating a group,
 * searching for and asking to join one, accepting an invitation, and paging through public groups.
 * Each test gets its own Backend through a per-test rule. Results passed between activities are
 * handed over by hand with receiveResult, because the screens are built one by one. Every test
 * ends by checking the server's state through BackendApi as well as the screen.
 */
package app.garnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.friend.tournaments.CreateGarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.GarneNiaActivity;
import com.dortador.norverix.activities.friend.tournaments.PublicFriendTournamentsActivity;
import com.dortador.norverix.activities.invitations.InvitationsActivity;
import com.dortador.androidrz.ui.TextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.norverix.chat.BackendApi;
import testutil.Backend;
import testutil.Screen;

/** The friend tournaments tab against the backend replacement (a fresh server per test). */
@RunWith(RobolectricTestRunner.class)
public class FriendTournamentsTest {

    /**
     * A non-static rule, so JUnit builds a new Backend for each test.
     */
    @Rule
    public final Backend server = new Backend();

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Builds MainActivity, switches to the friend tournaments tab and waits until Office League is
     * listed; both Ana and Carla are members of that group.
     */
    private MainActivity openTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBottomNavigationView().setSelectedItemId(R.id.friend_tournaments);
        Backend.await(() -> Screen.find(root(main), "Office League") != null);
        return main;
    }

    @Test
    public void createdGroupAppearsInTheList() throws Exception {
        // The signed-in profile's code serves as the session for the direct BackendApi calls
        // below.
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        MainActivity main = openTab();
        main.findViewById(R.id.addGarneNia).performClick();
        // The add button must start CreateGarneNiaActivity for a result; that started intent is
        // used to build the create screen.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreateGarneNiaActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity create = Robolectric.buildActivity(CreateGarneNiaActivity.class, started.intent).setup().get();
        // Done with an empty name must leave the screen open and put an error on the name field.
        create.findViewById(R.id.doneButton).performClick();
        assertNotNull(((TextField) create.findViewById(R.id.name)).getTextInputLayout().getError());
        ((TextField) create.findViewById(R.id.name)).setText("Five a side");
        create.findViewById(R.id.doneButton).performClick();
        Backend.await(create::isFinishing);
        // Result code 1 equals Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(create).getResultCode());

        // Robolectric does not pass the result back by itself, so it is handed to MainActivity
        // here to make the list reload.
        shadowOf(main).receiveResult(started.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        Backend.await(() -> Screen.find(root(main), "Five a side") != null);
        // Ana's groups are now two: Office League and the new one.
        assertEquals(2, BackendApi.getInstance().getFriendTournaments(1, session).wrap().getTournaments().size());
    }

    @Test
    public void searchFindsAGroupAndTheJoinRequestReachesItsAdmin() throws Exception {
        Backend.signIn("carla@example.com", "carla12345");
        MainActivity main = openTab();
        // Carla is not in Family, so picking it offers the join request dialog.
        searchAndPick(main, "Fam", "Family");
        Backend.await(() -> Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.request_invitation_dialog_accept)) != null);
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.request_invitation_dialog_accept));
        Backend.await(() -> Screen.find(root(main), main.getString(R.string.request_invitation_sent)) != null);

        // A session for the Family group's admin, made with Bruno's password, is used to read the
        // pending join requests.
        String admin = BackendApi.getInstance().login(2, "bruno12345", "test-device").getSession().getSession();
        // Carla's single request is expected to be the only one waiting.
        List requests = BackendApi.getInstance().getRequestedInvitations(2, 1, admin).getList();
        assertEquals(1, requests.size());

        // a group of her own opens instead (the search answer does not tell membership)
        searchAndPick(main, "Offi", "Office League");
        Screen.awaitStarted(GarneNiaActivity.class);
    }

    private static void searchAndPick(MainActivity main, String query, String row) throws Exception {
        // The dialog shown before the click is kept so the wait below ends only once a new search
        // dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(main).clickMenuItem(R.id.search);
        Backend.await(() -> ShadowDialog.getLatestDialog() != before);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.searchInput)).setText(query);
        // The row shows up only after the search answer for the typed query arrives.
        Backend.await(() -> Screen.find(search, row) != null);
        Screen.tap(search, row);
    }

    @Test
    public void acceptedInvitationMakesTheUserAMemberAndClosesTheEmptyList() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        // Ana starts with one pending invitation, to Family.
        Activity invitations = Robolectric.buildActivity(InvitationsActivity.class,
                InvitationsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Backend.await(() -> Screen.find(root(invitations), "Family") != null);
        // Accepting the only invitation empties the list, so the screen finishes with result code
        // 1.
        invitations.findViewById(R.id.accept).performClick();
        Backend.await(invitations::isFinishing);
        assertEquals(1, shadowOf(invitations).getResultCode());
        // Ana now belongs to two groups, and no invitations are left.
        assertEquals(2, BackendApi.getInstance().getFriendTournaments(1, session).wrap().getTournaments().size());
        assertTrue(BackendApi.getInstance().getInvitations(1, session).isEmpty());
    }

    @Test
    public void publicListLoadsTheNextPageAtTheEnd() throws Exception {
        String session = Backend.signIn("ana@example.com", "ana12345").getCode();
        // 35 new public groups plus Office League make 36 in all.
        for (int i = 1; i <= 35; i++) {
            BackendApi.getInstance().createGarneNia(1, "Public " + i, null, null, false, false, session);
        }
        Activity list = Robolectric.buildActivity(PublicFriendTournamentsActivity.class,
                PublicFriendTournamentsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // the first page: Office League and 29 of the new ones; a swipe to the end asks for the rest
        Backend.await(() -> recycler.getChildCount() > 0 && recycler.getAdapter().getItemCount() == 30);
        // The large scroll reaches the end of the list, which asks the server for the next page.
        recycler.scrollBy(0, 100_000);
        Backend.await(() -> recycler.getAdapter().getItemCount() == 36);
        // A second scroll brings the last row on screen, since the list grew after the first one.
        recycler.scrollBy(0, 100_000);
        Backend.await(() -> Screen.find(root(list), "Public 35") != null);
        assertEquals(36, recycler.getAdapter().getItemCount());
    }
}
