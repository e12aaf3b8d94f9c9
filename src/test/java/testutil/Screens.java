package testutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import app.repository.Preferences;
import app.repository.UserRepository;

/** Sign-in as a seed person the way the app stores it, and lookups of what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Signs in (persons 1-4: ana, bruno, carla, diego; password name12345) and returns the session. */
    public static String signIn(int person, String password) {
        Backend.forgetApp();
        ResultPage2 user = BackendApi.getInstance().login(person, password, "test-device").wrap();
        new UserRepository().fetchAndStoreUserAsync(user, RuntimeEnvironment.getApplication()).blockingGet();
        return Preferences.getInstance(RuntimeEnvironment.getApplication()).getUserSession();
    }

    /** Clicks the view or, as a user's tap would reach it, its nearest clickable parent. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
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
}
