package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.login.LoginActivity;
import com.dortador.norverix.activities.rules.RulesActivity;
import com.dortador.norverix.activities.settings.DebugSettingsActivity;
import com.dortador.norverix.activities.settings.GeneralSettingsActivity;
import com.dortador.norverix.notifications.services.MessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.api.Wrappers;
import app.cache.CacheDatabaseHelper;
import app.cache.TournamentCache;
import app.model2.ResultPage2;
import app.model2.Section;
import app.norverix.chat.BackendApi;
import app.repository.LocalCache;
import app.repository.Preferences;
import app.repository.UserRepository;
import server.BackendServer;
import testutil.Backend;

/** The account tab and the settings screens it opens, driven as a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class AccountSettingsTest {

    private static BackendServer server;
    private Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Screens left open would be re-created by a later test's night mode change. */
    @After
    public void closeScreens() {
        controllers.forEach(ActivityController::destroy);
        Preferences.getInstance(app).setAppTheme(5);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Before
    public void signIn() {
        Backend.forgetApp();
        app = RuntimeEnvironment.getApplication();
        ResultPage2 mail = Wrappers.wrapOne(BackendApi.getInstance().getMailConfirmation("ana@example.com"));
        ResultPage2 user = Wrappers.wrapOne(BackendApi.getInstance().login(mail.getOffset2(), "ana12345", "test"));
        new UserRepository().fetchAndStoreUserAsync(user, app).blockingGet();
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndOpensLogin() throws Exception {
        Activity main = accountTab();
        click(main.getWindow().getDecorView(), app.getString(R.string.log_out));
        click(dialog(), app.getString(R.string.cancel));
        assertTrue(Preferences.getInstance(app).isLoggedIn());

        click(main.getWindow().getDecorView(), app.getString(R.string.log_out));
        click(dialog(), app.getString(R.string.accept));
        assertFalse(Preferences.getInstance(app).isLoggedIn());
        awaitStarted(main, LoginActivity.class);
    }

    @Test
    public void rulesShowTheRulesOfTheTournamentsFormat() throws Exception {
        Activity main = accountTab();
        click(main.getWindow().getDecorView(), app.getString(R.string.rules));
        Intent next = awaitStarted(main, RulesActivity.class);
        Activity rules = start(RulesActivity.class, next);
        View root = rules.getWindow().getDecorView();
        // rules/1.json: four rules, the first shown with its sample match
        assertEquals(4, next.getParcelableArrayListExtra("rules").size());
        find(root, "Right outcome");
        find(root, "Predict who wins, or a draw: the right outcome scores 1 point.");
        find(root, "Argentina");
    }

    @Test
    public void rulesFallBackToTheLocalOnesWhenTheFormatHasNone() throws Exception {
        Preferences.getInstance(app).setTournamentId(9);
        Activity settings = start(GeneralSettingsActivity.class, null);
        click(settings.getWindow().getDecorView(), app.getString(R.string.rules));
        Intent next = awaitStarted(settings, RulesActivity.class);
        assertEquals(7, next.getParcelableArrayListExtra("rules").size());
        Activity rules = start(RulesActivity.class, next);
        find(rules.getWindow().getDecorView(), app.getString(R.string.first_rule_description));
    }

    @Test
    public void silencingATournamentStopsItsNotificationsUntilToggledBack() throws Exception {
        Activity settings = start(GeneralSettingsActivity.class, null);
        String silence = app.getString(R.string.silence_tournaments);
        click(settings.getWindow().getDecorView(), silence);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(dialog(), "World Cup");
        assertTrue(Preferences.getInstance(app).isTournamentSilenced(1));
        assertFalse(pushShown("1"));
        assertTrue(pushShown("2"));

        click(settings.getWindow().getDecorView(), silence);
        click(dialog(), "World Cup");
        assertFalse(Preferences.getInstance(app).isTournamentSilenced(1));
        assertTrue(pushShown("1"));
    }

    @Test
    public void nightThemeIsAppliedOnLeavingSettings() throws Exception {
        Activity unchanged = start(GeneralSettingsActivity.class, null);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        assertNull(shadowOf(unchanged).getNextStartedActivity());

        Activity settings = start(GeneralSettingsActivity.class, null);
        click(settings.getWindow().getDecorView(), app.getString(R.string.app_theme));
        click(dialog(), app.getString(R.string.night_theme));
        find(settings.getWindow().getDecorView(), app.getString(R.string.night_theme));
        // the toolbar's up arrow
        shadowOf(settings).clickMenuItem(android.R.id.home);
        Intent next = awaitStarted(settings, MainActivity.class);
        Activity main = start(MainActivity.class, next);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void clearCacheEmptiesTheStoredTournamentsCacheOnly() {
        LocalCache cache = new LocalCache();
        cache.saveRules(List.of(), 1);
        cache.savePhases(List.of(), 1);
        cache.saveCategories(List.of(new Section("Group A")), 1);
        cache.saveCategories(List.of(new Section("Final")), 2);

        Activity debug = start(DebugSettingsActivity.class, null);
        click(debug.getWindow().getDecorView(), app.getString(R.string.clear_cache));

        SQLiteDatabase db = new CacheDatabaseHelper(app).getReadableDatabase();
        for (String type : new String[] {"rules-1", "phase-1", "categories-1"}) {
            assertFalse(type, TournamentCache.getInstance().hasType(db, type));
        }
        assertTrue(TournamentCache.getInstance().hasType(db, "categories-2"));
    }

    /** A match alert for the tournament reaches the service the way a push does. */
    private boolean pushShown(String tournament) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.cancelAll();
        Bundle push = new Bundle();
        push.putString("type", "6");
        push.putString("title", "Goal");
        push.putString("message", "1-0");
        push.putString("tournament", tournament);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(push));
        return !shadowOf(manager).getAllNotifications().isEmpty();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private Activity accountTab() {
        MainActivity main = start(MainActivity.class, null);
        main.getBottomNavigationView().setSelectedItemId(R.id.account);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The next screen of that class that the activity starts, skipping others such as permission requests. */
    private static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            Intent started = next[0] == null ? shadowOf(activity).getNextStartedActivity() : next[0];
            boolean found = started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(screen.getName());
            next[0] = found ? started : null;
            return found;
        });
        return next[0];
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View root, String text) {
        View found = search(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        return found;
    }

    private static View search(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
