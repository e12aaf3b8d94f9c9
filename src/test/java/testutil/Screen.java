package testutil;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What a screen shows, a tap on it, and the next screen the app opened. */
public final class Screen {

    private Screen() {
    }

    public static TextView find(View root, String text) {
        return find(root, text, TextView.class);
    }

    /** The first shown view of the type under root whose text is text, or null. */
    public static TextView find(View root, String text, Class<? extends TextView> type) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a shown text view of the activity's window (snackbars included) reads the text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown text, as a user would: on the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen of that class that the app starts, skipping others such as permission requests. */
    public static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && type.getName().equals(started.getComponent().getClassName())) next[0] = started;
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the activity of the intent as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
