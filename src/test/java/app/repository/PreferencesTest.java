/*
 * Checks that Preferences reports a login only once person id, user id and session are all set,
 * and drops it again when the session is set to null.
 */
package app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    @Test
    public void userCountsAsLoggedInOnlyWithIdsAndSession() {
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isLoggedIn());
        prefs.setPersonId(7);
        prefs.setUserId(12);
        assertFalse(prefs.isLoggedIn());
        prefs.setUserSession("abc");
        assertTrue(prefs.isLoggedIn());
        // Clearing only the session is enough to count as logged out again.
        prefs.setUserSession(null);
        assertFalse(prefs.isLoggedIn());
    }
}
