/*
 * Signs in as a given player, opens MainActivity's ranking tab through openRanking and reads the
 * ranking list from the fragment in the container. The Backend class rule serves the whole class,
 * and addPlayers registers its 32 extra players through BackendApi on the first test only, guarded
 * by a static flag. Rows are read through DelegateAdapter items and their bound views. Taps on
 * rows or search results are checked by the ProfileActivity intent they start, and close() tears
 * the screen down after each test.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.login.LoginActivity;
import com.dortador.norverix.activities.users.ProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.DelegateAdapter;
import app.model2.Member;
import app.norverix.chat.BackendApi;
import app.repository.Preferences;
import app.ui2.UserSearchFragment;
import testutil.Backend;

/**
 * The ranking tab of MainActivity against the backend replacement: a tab per point system, the
 * ranking page by page in the server's order, the own row, a player's profile, the user search and
 * the session dialog. Tournament 1 gets 32 more players (0 points, "Player 1" to "Player 32"), so
 * its ranking has two pages of 30.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {

    @ClassRule
    public static final Backend SERVER = new Backend();
    /**
     * The flag is static because JUnit builds a new instance for each test, so registration
     * happens in the first test only.
     */
    private static boolean playersAdded;
    private ActivityController<MainActivity> screen;

    /** The 32 extra players are registered once, through the API the app calls. */
    @Before
    public void addPlayers() {
        if (playersAdded) {
            return;
        }
        for (int i = 1; i <= 32; i++) {
            // Each new account's session is used only to enter it in tournament 1.
            String session = BackendApi.getInstance().register("Player " + i, "p" + i + "@example.com", "pw", "test")
                    .getSession().getSession();
            BackendApi.getInstance().registerOnTournament(1, 0, session);
        }
        playersAdded = true;
    }

    /** Ends the screen, and with it the tasks it started. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    private MainActivity openRanking() throws Exception {
        // The controller is kept in screen so that close() can end it.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        activity.getBottomNavigationView().setSelectedItemId(R.id.ranking);
        // The test waits until rows are bound or any dialog shows. The dialog case covers the
        // expired session test, where the list never fills.
        Backend.await(() -> list(activity) != null && list(activity).getChildCount() > 0
                || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /** The ranking list, once the ranking tab has taken the place of the matches. */
    private static RecyclerView list(MainActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Returns null while another fragment is in the container or its view is not yet created,
        // so callers can poll it.
        return shown instanceof RankingPagerFragment && shown.getView() != null
                ? shown.getView().findViewById(R.id.recyclerView) : null;
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        DelegateAdapter adapter = (DelegateAdapter) list(activity).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items that are not Member, such as a loading row, are listed as "loading".
            names.add(adapter.getItem(i) instanceof Member ? ((Member) adapter.getItem(i)).getName() : "loading");
        }
        return names;
    }

    /** Scrolls to the end of the list; a list already there moves no more, so it steps back first. */
    private static void scrollToTheEnd(MainActivity activity) {
        list(activity).scrollBy(0, -1);
        list(activity).scrollBy(0, 100_000);
    }

    private static List<String> players(int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) names.add("Player " + i);
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The card of a ranking row, which takes the taps. */
    private static View card(View row) {
        // The card is the row's first child.
        return ((ViewGroup) row).getChildAt(0);
    }

    private static void assertProfileOpened(MainActivity activity, int userId) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the check rather than match.
        assertEquals(userId, next.getIntExtra("userID", 0));
        assertEquals(1, next.getIntExtra("tournamentID", 0));
    }

    @Test
    public void aTabPerPointSystemWithTheBanner() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        MainActivity activity = openRanking();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // Collects each tab's title in order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Totals", "Group stage", "Knockout stage"), titles);
        assertTrue(tabs.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstPageInTheServersOrderAndTheNextOnScrolling() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        MainActivity activity = openRanking();
        // The first page holds 30 rows: five named players in the server's order, then Players 1
        // to 25, all on 0 points.
        List<String> expected = new ArrayList<>(Arrays.asList("Ana", "Bruno", "Diego", "Elena", "Carla"));
        expected.addAll(players(1, 25));
        assertEquals(expected, names(activity));
        View first = list(activity).getChildAt(0);
        // The first row's position, name and points read together as 1, the signed-in user, 13.
        assertEquals("1 Ana 13", text(first, R.id.position) + " " + text(first, R.id.name) + " " + text(first, R.id.points));

        // The scroll is retried until the second page, Players 26 to 32, brings the total to 30 +
        // 7 = 37.
        Backend.await(() -> {
            scrollToTheEnd(activity);
            return names(activity).size() == 37;
        });
        expected.addAll(players(26, 32));
        assertEquals(expected, names(activity));
        // a tap on a row opens that player's profile (Bruno is id_usuario 3)
        list(activity).scrollBy(0, -100_000);
        // The wait lets row 1 be bound again after the scroll back to the top, before it is
        // tapped.
        Backend.await(() -> list(activity).getChildCount() > 1 && "Bruno".equals(text(list(activity).getChildAt(1), R.id.name)));
        card(list(activity).getChildAt(1)).performClick();
        assertProfileOpened(activity, 3);
    }

    @Test
    public void ownRowPinnedUntilItsPageIsShown() throws Exception {
        Backend.signIn("p32@example.com", "pw");
        // The id of the newly signed-in player, used to check the own-profile intent.
        int userId = Preferences.getInstance(RuntimeEnvironment.getApplication()).getUserId();
        MainActivity activity = openRanking();
        View bottom = activity.findViewById(R.id.myUserBottom);
        // Player 32 is last on the second page, so while only page one is loaded the own row is
        // pinned at the bottom.
        assertTrue(bottom.isShown());
        assertEquals("Player 32", text(bottom, R.id.name));
        // not listed yet: a tap opens the user's own profile
        card(bottom).performClick();
        assertProfileOpened(activity, userId);

        // the next page lists the user's own row, which then leaves the bottom
        Backend.await(() -> {
            scrollToTheEnd(activity);
            return names(activity).size() == 37 && !bottom.isShown();
        });
        // The copy at the top is not shown either.
        assertFalse(activity.findViewById(R.id.myUserTop).isShown());
    }

    @Test
    public void searchFindsAUserAndOpensTheProfile() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        MainActivity activity = openRanking();
        // the toolbar offers search once the point systems are in
        assertTrue(activity.findViewById(R.id.search).isShown());
        activity.findViewById(R.id.search).performClick();
        Backend.await(() -> searchDialog(activity) != null);
        Dialog dialog = searchDialog(activity).getDialog();
        ((EditText) dialog.findViewById(R.id.searchInput)).setText("Bru");
        RecyclerView results = dialog.findViewById(R.id.recyclerView);
        // Typing "Bru" above starts the search, and the test waits for exactly one bound result.
        Backend.await(() -> results.getChildCount() == 1 && results.getChildAt(0).findViewById(R.id.title) != null);
        assertEquals("Bruno", text(results.getChildAt(0), R.id.title));
        results.getChildAt(0).performClick();
        assertProfileOpened(activity, 3);
    }

    private static DialogFragment searchDialog(MainActivity activity) {
        // The search dialog is a child fragment of the ranking fragment, tagged with the
        // UserSearchFragment class name.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag(UserSearchFragment.class.getName());
    }

    @Test
    public void expiredSessionShowsTheSessionDialog() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        // A session that the backend rejects makes the ranking request end in the authentication
        // dialog.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).setUserSession("expired");
        MainActivity activity = openRanking();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The list stays hidden behind the error.
        assertFalse(list(activity).isShown());
        assertEquals("Authentication error", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // "Sign in" signs the user out and opens the sign-in screen
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches views that are not buttons, so only the buttons are
        // clicked.
        dialog.getWindow().getDecorView().findViewsWithText(found, "Sign in", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button) view.performClick();
        // The click dismisses the dialog, and the test waits for that before checking the
        // sign-out.
        Backend.await(() -> !dialog.isShowing());
        assertFalse(Preferences.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
