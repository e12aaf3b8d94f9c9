package testutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a screen shows, and the next screen the app opened. */
public final class Screen {

    private Screen() {
    }

    /** Whether a shown text view of the activity's window (snackbars included) reads the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View root, String text) {
        return Screens.find(root, text) != null;
    }

    /** Taps the shown text of a window, as a user would: on the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View view = Screens.find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Waits until the app opens another activity and returns its intent. */
    public static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity of the intent as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
