/*
 * Exercises MainActivity's account tab and the settings screens it leads to, signed in against the
 * Backend class rule on the screen size the qualifiers set. Every activity is built through
 * start(), which records its controller so that closeScreens can destroy it. closeScreens then
 * resets the stored theme and AppCompat's process-wide night mode, so a theme chosen in one test
 * does not leak into the next. Taps and lookups go through Screen by visible text, and dialogs are
 * reached as ShadowDialog's latest dialog after the main looper has run. pushShown feeds a push
 * straight to MessagingService and reports whether a notification was posted.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.login.LoginActivity;
import com.dortador.norverix.activities.rules.RulesActivity;
import com.dortador.norverix.activities.settings.DebugSettingsActivity;
import com.dortador.norverix.activities.settings.GeneralSettingsActivity;
import com.dortador.norverix.http.domain.response.TournamentResponse;
import com.dortador.norverix.notifications.services.MessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheDatabaseHelper;
import app.cache.TournamentCache;
import app.model2.Section;
import app.norverix.chat.LocalStore;
import app.repository.LocalCache;
import app.repository.Preferences;
import testutil.Backend;
import testutil.Screen;

/** The account tab and the settings screens it opens, driven as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class AccountSettingsTest {

    @ClassRule
    public static final Backend SERVER = new Backend();
    private Application app;
    /**
     * Holds every controller started through start(), in start order, for closeScreens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Screens left open would be re-created by a later test's night mode change. */
    @After
    public void closeScreens() {
        controllers.forEach(ActivityController::destroy);
        // Puts back the stored theme and the default night mode, either of which a theme change in
        // a test may have altered.
        Preferences.getInstance(app).setAppTheme(5);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Before
    public void signIn() {
        Backend.signIn("ana@example.com", "ana12345");
        // app is the Robolectric application, and the helpers use it for strings and services.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndOpensLogin() throws Exception {
        Activity main = accountTab();
        Screen.tap(main.getWindow().getDecorView(), app.getString(R.string.log_out));
        // The first log out is cancelled in the confirm dialog, which must leave the session in
        // place.
        Screen.tap(dialog(), app.getString(R.string.cancel));
        assertTrue(Preferences.getInstance(app).isLoggedIn());

        Screen.tap(main.getWindow().getDecorView(), app.getString(R.string.log_out));
        // Accepting ends the session and sends the user to sign in.
        Screen.tap(dialog(), app.getString(R.string.accept));
        assertFalse(Preferences.getInstance(app).isLoggedIn());
        Screen.awaitStarted(LoginActivity.class);
    }

    @Test
    public void rulesShowTheRulesOfTheTournamentsFormat() throws Exception {
        Activity main = accountTab();
        Screen.tap(main.getWindow().getDecorView(), app.getString(R.string.rules));
        // The started intent is caught before it runs and then started by hand, so its extras can
        // also be read.
        Intent next = Screen.awaitStarted(RulesActivity.class);
        Activity rules = start(RulesActivity.class, next);
        View root = rules.getWindow().getDecorView();
        // rules/1.json: four rules, the first shown with its sample match
        assertEquals(4, next.getParcelableArrayListExtra("rules").size());
        assertNotNull(Screen.find(root, "Right outcome"));
        assertNotNull(Screen.find(root, "Predict who wins, or a draw: the right outcome scores 1 point."));
        assertNotNull(Screen.find(root, "Argentina"));
    }

    @Test
    public void rulesFallBackToTheLocalOnesWhenTheFormatHasNone() throws Exception {
        // Tournament 9 is one whose format gives no rules, so the screen falls back to its local
        // list.
        Preferences.getInstance(app).setTournamentId(9);
        Activity settings = start(GeneralSettingsActivity.class, null);
        Screen.tap(settings.getWindow().getDecorView(), app.getString(R.string.rules));
        Intent next = Screen.awaitStarted(RulesActivity.class);
        // The local fallback holds seven rules, and the first one shows its text from the app's
        // strings.
        assertEquals(7, next.getParcelableArrayListExtra("rules").size());
        Activity rules = start(RulesActivity.class, next);
        assertNotNull(Screen.find(rules.getWindow().getDecorView(), app.getString(R.string.first_rule_description)));
    }

    @Test
    public void silencingATournamentStopsItsNotificationsUntilToggledBack() throws Exception {
        Activity settings = start(GeneralSettingsActivity.class, null);
        String silence = app.getString(R.string.silence_tournaments);
        Screen.tap(settings.getWindow().getDecorView(), silence);
        // The silence dialog is waited for, since it may not show at once after the tap.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A single tap on the entry silences tournament 1.
        Screen.tap(dialog(), "World Cup");
        assertTrue(Preferences.getInstance(app).isTournamentSilenced(1));
        // A push for the silenced tournament posts nothing, while tournament 2 still notifies.
        assertFalse(pushShown("1"));
        assertTrue(pushShown("2"));

        Screen.tap(settings.getWindow().getDecorView(), silence);
        // A second tap on the same entry lifts the silence.
        Screen.tap(dialog(), "World Cup");
        assertFalse(Preferences.getInstance(app).isTournamentSilenced(1));
        assertTrue(pushShown("1"));
    }

    @Test
    public void silencingWithNoTournamentRunningShowsAnEmptyList() throws Exception {
        // only the Continental Cup, which ended in 2025
        setLocalStore(new LocalStore() {
            @Override
            public List<TournamentResponse> getReminders() {
                // Only the element at index 1 of the full reminder list is kept, through
                // subList(1, 2).
                return super.getReminders().subList(1, 2);
            }
        });
        try {
            Activity settings = start(GeneralSettingsActivity.class, null);
            Screen.tap(settings.getWindow().getDecorView(), app.getString(R.string.silence_tournaments));
            Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The dialog still opens with its title but lists no tournament.
            assertNotNull(Screen.find(dialog(), app.getString(R.string.silence_tournaments)));
            assertNull(Screen.find(dialog(), "Continental Cup"));
        } finally {
            // This runs even when an assertion fails, and it clears the override from LocalStore's
            // static field.
            setLocalStore(null);
        }
    }

    @Test
    public void nightThemeIsAppliedOnLeavingSettings() throws Exception {
        // Leaving settings with nothing changed just finishes the screen, and no other screen is
        // started.
        Activity unchanged = start(GeneralSettingsActivity.class, null);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(shadowOf(unchanged).getNextStartedActivity());

        Activity settings = start(GeneralSettingsActivity.class, null);
        Screen.tap(settings.getWindow().getDecorView(), app.getString(R.string.app_theme));
        Screen.tap(dialog(), app.getString(R.string.night_theme));
        // The theme row now shows the night theme as its value.
        assertNotNull(Screen.find(settings.getWindow().getDecorView(), app.getString(R.string.night_theme)));
        // the toolbar's up arrow
        shadowOf(settings).clickMenuItem(android.R.id.home);
        // After a theme change, leaving starts MainActivity anew, and it comes up in night mode.
        Intent next = Screen.awaitStarted(MainActivity.class);
        Activity main = start(MainActivity.class, next);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void clearCacheEmptiesTheStoredTournamentsCacheOnly() {
        // Each save writes a cache entry keyed by kind and tournament. Rules for tournament 1 give
        // "rules-1" and phases give "phase-1", while categories for tournaments 1 and 2 give
        // "categories-1" and "categories-2".
        LocalCache cache = new LocalCache();
        cache.saveRules(List.of(), 1);
        cache.savePhases(List.of(), 1);
        cache.saveCategories(List.of(new Section("Group A")), 1);
        cache.saveCategories(List.of(new Section("Final")), 2);

        Activity debug = start(DebugSettingsActivity.class, null);
        Screen.tap(debug.getWindow().getDecorView(), app.getString(R.string.clear_cache));

        // A new helper opens the same cache database that the app writes.
        SQLiteDatabase db = new CacheDatabaseHelper(app).getReadableDatabase();
        for (String type : new String[] {"rules-1", "phase-1", "categories-1"}) {
            // The three entries for tournament 1 are gone after the tap.
            assertFalse(type, TournamentCache.getInstance().hasType(db, type));
        }
        // The entry for tournament 2 is left in place.
        assertTrue(TournamentCache.getInstance().hasType(db, "categories-2"));
    }

    /** A match alert for the tournament reaches the service the way a push does. */
    private boolean pushShown(String tournament) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Earlier notifications are cancelled, so only this push can make the result true.
        manager.cancelAll();
        Bundle push = new Bundle();
        push.putString("type", "6");
        push.putString("title", "Goal");
        push.putString("message", "1-0");
        push.putString("tournament", tournament);
        // The message is built from the bundle and handed to a service that Robolectric sets up,
        // so no real push delivery is involved.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(push));
        return !shadowOf(manager).getAllNotifications().isEmpty();
    }

    private static void setLocalStore(LocalStore store) throws ReflectiveOperationException {
        // The static field is set through reflection with a null receiver. Passing a null store
        // clears the override.
        Field instance = LocalStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, store);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() brings the screen to resumed and visible, and recording the controller lets
        // closeScreens destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private Activity accountTab() {
        MainActivity main = start(MainActivity.class, null);
        // Idling the main looper runs the work that the tab selection posted, so the account
        // fragment is in place on return.
        main.getBottomNavigationView().setSelectedItemId(R.id.account);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View dialog() {
        // Idling first lets a dialog opened by the last tap show before the lookup. Because the
        // latest dialog is used, it must be the one just opened.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
