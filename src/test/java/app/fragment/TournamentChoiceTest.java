/*
 * Robolectric tests for picking the tournament to play: from the SelectTournamentActivity list,
 * from a link that names one, and from a tournament's notification via
 * RegisterOnTournamentActivity. Each test clears the stored session first, opens a screen with
 * Screen.open, waits on the server with Backend.await, and then checks Preferences, the Firebase
 * topic subscriptions, or which activity started next.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.login.LoginActivity;
import com.dortador.norverix.activities.tournaments.RegisterOnTournamentActivity;
import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.drarerio.ui.DrarerioFragment;
import app.model2.ResultPage2;
import app.repository.Preferences;
import app.repository.UserRepository;
import testutil.Backend;
import testutil.Screen;

/**
 * Choosing the tournament to play: from the list after signing in, from a link that names one,
 * and from a tournament's notification. Each registers the user on the server and stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentChoiceTest {

    /**
     * One Backend, held in a static class rule, is kept for all tests in the class.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, and the first test also calls it after building its intent, so the
     * session comes only from the intent's extras.
     */
    @Before
    public void signOut() {
        Backend.forgetApp();
        new UserRepository().clearUserSession(context);
    }

    private Preferences prefs() {
        return Preferences.getInstance(context);
    }

    @Test
    public void choosingATournamentOpensTheMainScreenWithItsFourTabs() throws Exception {
        // Bruno plays only the World Cup; he joins the Continental Cup here.
        Intent intent = new Intent(context, SelectTournamentActivity.class);
        // The signed-in profile returned by the server is passed to the list through the intent
        // extras, with 0 as the last argument.
        SelectTournamentActivity.putExtras(intent, Backend.signIn("bruno@example.com", "bruno12345"), 0);
        signOut();
        Activity list = Screen.open(SelectTournamentActivity.class, intent);
        Backend.await(() -> Screen.shows(list, "Continental Cup"));
        Screen.tap(list.getWindow().getDecorView(), "Continental Cup");

        // awaitStarted returns the intent that was started, and Screen.open builds MainActivity
        // from it.
        MainActivity main = Screen.open(MainActivity.class, Screen.awaitStarted(MainActivity.class));
        assertTrue(prefs().isLoggedIn());
        // Continental Cup is tournament 2, so choosing it stores 2 and subscribes the device to
        // topic "tournament-2".
        assertEquals(2, prefs().getTournamentId());
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("tournament-2"));
        Menu tabs = main.getBottomNavigationView().getMenu();
        // Four bottom tabs, with the account item last and the matches fragment on show.
        assertEquals(4, tabs.size());
        assertEquals(R.id.account, tabs.getItem(3).getItemId());
        assertTrue(main.isFragmentShown(DrarerioFragment.class.getName()));
    }

    @Test
    public void expiredSessionAsksToSignInAgain() throws Exception {
        ResultPage2 profile = Backend.signIn("bruno@example.com", "bruno12345");
        // The profile's code is replaced with "expired", so the registration is sent with a
        // session the server no longer accepts.
        profile.setCode("expired");
        Intent intent = new Intent(context, SelectTournamentActivity.class);
        SelectTournamentActivity.putExtras(intent, profile, 0);
        Activity list = Screen.open(SelectTournamentActivity.class, intent);
        Backend.await(() -> Screen.shows(list, "World Cup"));
        Screen.tap(list.getWindow().getDecorView(), "World Cup");

        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's sign-in button leads to LoginActivity, and the stored session stays
        // cleared.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.sign_in));
        Screen.awaitStarted(LoginActivity.class);
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void linkNamingATournamentFeaturesIt() throws Exception {
        Backend.signIn("bruno@example.com", "bruno12345");
        // The link names tournament 1, and the list is expected to show it under the featured
        // heading.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/tournaments?tournamentID=1"));
        link.setClass(context, SelectTournamentActivity.class);
        Activity list = Screen.open(SelectTournamentActivity.class, link);
        Backend.await(() -> Screen.shows(list, context.getString(R.string.featured_tournament)));
    }

    @Test
    public void tournamentNotificationJoinsItsOwnTournament() throws Exception {
        Backend.signIn("diego@example.com", "diego12345");
        // The first tournament's pending intent is created and discarded, so the next call must
        // produce an intent that carries tournament 2.
        RegisterOnTournamentActivity.createPendingIntent(context, 1);
        // A second tournament's notification carries its own tournament, not the first one's.
        Intent intent = shadowOf(RegisterOnTournamentActivity.createPendingIntent(context, 2)).getSavedIntent();
        // Opening the saved intent registers the user on tournament 2 and moves on to
        // MainActivity.
        Screen.open(RegisterOnTournamentActivity.class, intent);
        Screen.awaitStarted(MainActivity.class);
        assertEquals(2, prefs().getTournamentId());
        assertTrue(prefs().isLoggedIn());
    }
}
