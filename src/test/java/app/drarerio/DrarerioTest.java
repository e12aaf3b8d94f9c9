/*
 * Robolectric tests that drive MainActivity's matches tab against the Backend server, which the
 * static class rule keeps for the whole class rather than rebuilding per test. Before each test
 * Ana signs in, the activity is built, and setup waits for the tabs and a first card. The tests
 * find cards by walking the view tree of the resumed page, enter scores through the prediction
 * dialog, and poll with Backend.await for snackbars or redrawn cards. One test also reads Group A
 * back through BackendApi to check what the server stored.
 */
package app.drarerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.ui.MatchView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.Wrappers;
import app.drarerio.ui.DrarerioFragment;
import app.model2.Match;
import app.model2.Section;
import app.norverix.chat.BackendApi;
import app.repository.Preferences;
import testutil.Backend;
import testutil.Screen;

/** The matches tab in MainActivity against the backend replacement, signed in as Ana in the World Cup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DrarerioTest {

    /**
     * JUnit needs a class rule to be a public static field, so one Backend wraps every test in
     * this class.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();
    /**
     * Set by signIn for each test; liveMatchesShowWhenRemoteConfigTurnsThemOn replaces it with a
     * second activity built under its flag.
     */
    private FragmentActivity activity;

    @Before
    public void signIn() throws Exception {
        // Sign-in comes before the activity is built, so MainActivity starts with Ana's session
        // already in place.
        Backend.signIn("ana@example.com", "ana12345");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the tab layout and the Japan–Argentina card together, so every test begins on
        // a loaded page and page() is no longer null.
        Backend.await(() -> tabs().getTabCount() > 0 && card(page(), "Japan", "Argentina") != null);
    }

    @Test
    public void categoriesBecomeTabsAndNextMatchesShowWithTheOwnPrediction() throws Exception {
        // Tab 0 is the Next list and the later tabs follow the server's categories in order;
        // tabs() indexes into this order elsewhere (3 is Quarter-finals, 2 is Group B).
        String[] titles = {"Next", "Group A", "Group B", "Quarter-finals"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs().getTabAt(i).getText().toString());
        }
        MatchView card = card(page(), "Japan", "Argentina");
        // The "1" is Ana's existing prediction for the home side, drawn on the card before she has
        // touched anything.
        assertEquals("1", text(card, R.id.homeGoals));
        // kick-off three hours from now
        assertTrue(text(card, R.id.highlightDay).matches(activity.getString(R.string.today) + "|" + activity.getString(R.string.tomorrow)));
        // Tapping the away team's name is expected to raise a snackbar whose whole text is that
        // team's name.
        card.findViewById(R.id.awayTeam).performClick();
        Backend.await(() -> snackbar("Argentina"));
    }

    @Test
    public void predictionIsSavedAndShownWithTheServersAnswer() throws Exception {
        MatchView card = card(page(), "Mexico", "Brazil");
        // An empty home field means Ana has no prediction yet, so predict starts the pickers from
        // nothing.
        assertEquals("", text(card, R.id.homeGoals));
        predict(card, 2, 1);
        // The card is looked up again on each poll because the saved row can be redrawn as a
        // different view, which is also why card is reassigned below.
        Backend.await(() -> text(card(page(), "Mexico", "Brazil"), R.id.homeGoals).equals("2"));
        card = card(page(), "Mexico", "Brazil");
        assertEquals("1", text(card, R.id.awayGoals));
        // the points come from the server's answer (the screen's own Event says "-")
        assertTrue(text(card, R.id.userModified), text(card, R.id.userModified).endsWith(": 0"));
        // the server stored it: Group A as the server serves it holds Ana's 2-1 for match 106
        Section groupA = Wrappers.wrapOne(BackendApi.getInstance().getCategory(1, 1,
                Preferences.getInstance(activity).getUserSession(), "EN"));
        // indexOf with a fresh Match(106) relies on Match equality matching on the id alone.
        Match stored = (Match) groupA.getItems().get(groupA.getItems().indexOf(new Match(106)));
        // The stored prediction comes back in the venue's fields: max attendees carries the home
        // goals (2) and attendee count the away goals (1).
        assertEquals(2, stored.getVenue().getMaxAttendees());
        assertEquals(1, stored.getVenue().getAttendeeCount());
    }

    @Test
    public void knockoutDrawWithoutPenaltyWinnerIsRefused() throws Exception {
        // Index 3 is the Quarter-finals tab, where a draw needs a penalty winner.
        tabs().getTabAt(3).select();
        Backend.await(() -> card(page(), "Argentina", "France") != null);
        // A 1-1 draw entered without picking who won on penalties must be refused with the
        // penalties message.
        predict(card(page(), "Argentina", "France"), 1, 1);
        Backend.await(() -> snackbar(activity.getString(R.string.select_who_won_on_penalties)));
    }

    @Test
    public void startedMatchErrorIsShown() throws Exception {
        // Index 2 is the Group B tab.
        tabs().getTabAt(2).select();
        Backend.await(() -> card(page(), "Uruguay", "Korea Republic") != null);
        // The server refuses this prediction because the match has started, and the screen shows
        // its error.
        predict(card(page(), "Uruguay", "Korea Republic"), 1, 0);
        Backend.await(() -> snackbar(activity.getString(R.string.match_started_error)));
        // the row's spinner is gone again
        assertEquals(View.GONE, card(page(), "Uruguay", "Korea Republic").findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void liveMatchesShowWhenRemoteConfigTurnsThemOn() throws Exception {
        // The flag is a system property read while the activity is set up, so it must be set
        // before the new activity is built; the finally block clears it so later tests start
        // without it.
        System.setProperty("LIVE_MATCHES_V2", "true");
        try {
            // A second activity is built because the one from signIn was set up before the flag
            // existed.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // matches 203 and 204 kicked off 30 and 20 minutes ago
            Backend.await(() -> card(page(), "Spain", "France") != null && card(page(), "Uruguay", "Korea Republic") != null);
            assertNotNull(Screen.find(page(), activity.getString(R.string.live_matches)));
        } finally {
            System.clearProperty("LIVE_MATCHES_V2");
        }
    }

    /** Taps the card, sets the score with the pickers' + buttons and confirms with OK. */
    private void predict(MatchView card, int home, int away) throws Exception {
        ((ViewGroup) card).getChildAt(0).performClick();
        // Waits until the card's tap has opened the score dialog and it is showing.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each click on a picker's plus adds one goal, so the loops click home and away times.
        for (int i = 0; i < home; i++) dialog.findViewById(R.id.homeResult).findViewById(R.id.plusContainer).performClick();
        for (int i = 0; i < away; i++) dialog.findViewById(R.id.awayResult).findViewById(R.id.plusContainer).performClick();
        // OK is found by its label and type inside the dialog's window.
        Screen.find(dialog.getWindow().getDecorView(), activity.getString(R.string.ok), Button.class).performClick();
        // Runs the work posted to the main looper by OK, so callers' polls see the save request
        // under way.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reports whether a snackbar is shown whose whole text equals the given text; false when none
     * is shown.
     */
    private boolean snackbar(String text) {
        TextView shown = activity.findViewById(R.id.snackbar_text);
        return shown != null && text.contentEquals(shown.getText());
    }

    private TabLayout tabs() {
        return activity.findViewById(R.id.tabLayout);
    }

    /** The view of the tab page on screen (the resumed child of DrarerioFragment). */
    private View page() {
        // Returns the view of the first resumed child fragment of DrarerioFragment. When no page
        // is ready it returns null, and card then returns null too, so await keeps polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DrarerioFragment)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.isResumed() && child.getView() != null) return child.getView();
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first MatchView, in child order, whose home and away
     * team texts equal the given names, or null. For example, searching for Mexico–Brazil skips
     * the Japan–Argentina card and goes on to its siblings.
     */
    private static MatchView card(View root, String home, String away) {
        if (root instanceof MatchView && text(root, R.id.homeTeam).equals(home) && text(root, R.id.awayTeam).equals(away)) {
            return (MatchView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                MatchView found = card(((ViewGroup) root).getChildAt(i), home, away);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // The view must hold a TextView with this id; otherwise the cast or the call fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
