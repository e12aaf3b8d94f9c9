package testutil;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.Wrappers;
import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import app.repository.Preferences;
import app.repository.UserRepository;
import server.BackendServer;
import task.BaseTask;

/**
 * The backend replacement on a free port, with the app pointed at it: a test class's
 * {@code @ClassRule}, or its {@code @Rule} where each test needs a fresh server. Also the wait for
 * work that ends on the main thread, and the sign-in.
 */
public final class Backend extends ExternalResource {

    private BackendServer server;

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        server = BackendServer.start(0);
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("norverix.backend.url", base + "/service/drarerio/");
        System.setProperty("norverix.imgur.url", base + "/3/");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, for at least a minute of real time (the
     * sandbox's clock is Robolectric's own, so the wait counts its sleeps).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 12_000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Robolectric gives every test a new application, while the app's singletons keep what the
     * first one handed them: the preferences' context, the tasks' slots, the open screens and the
     * snackbar queue.
     */
    public static void forgetApp() {
        try {
            Field preferences = Preferences.class.getDeclaredField("sInstance");
            preferences.setAccessible(true);
            preferences.set(null, null);
            // stopped, not only forgotten: an earlier test's task answering late would reach that
            // test's screen, which reads its result back from the emptied slot
            Method cancelAll = BaseTask.class.getDeclaredMethod("cancelAll", Class.class);
            cancelAll.setAccessible(true);
            cancelAll.invoke(null, BaseTask.class);
            // screens of earlier tests, which a night mode change would re-create
            Field screens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            screens.setAccessible(true);
            ((Collection<?>) screens.get(null)).clear();
            // a snackbar of an earlier test, which new ones would queue behind
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in through the server and stores the user as the app does after a login (its first
     * tournament becomes the current one). Seed accounts: ana, bruno, carla, diego @example.com,
     * password name12345. Returns the user; its code is the session.
     */
    public static ResultPage2 signIn(String mail, String password) {
        forgetApp();
        ResultPage2 person = Wrappers.wrapOne(BackendApi.getInstance().getMailConfirmation(mail));
        ResultPage2 user = BackendApi.getInstance().login(person.getOffset2(), password, "test-device").wrap();
        new UserRepository().fetchAndStoreUserAsync(user, RuntimeEnvironment.getApplication()).blockingGet();
        return user;
    }
}
