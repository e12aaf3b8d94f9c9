/*
 * Checks the way into MainActivity. Without a session it sends the user to LoginActivity; with one
 * it switches tab fragments and handles the back key. Accepting the rate dialog opens a store page
 * without signing the user out. signOut leaves each test signed out, and tests sign in themselves
 * where they need to, against the Backend class rule.
 */
package com.dortador.norverix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.login.LoginActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drarerio.ui.DrarerioFragment;
import app.repository.Preferences;
import app.repository.UserRepository;
import app.screens.SettingsFragment;
import testutil.Backend;
import testutil.Screen;

/** The start: who is sent to sign in, the tabs of the main screen and the rate dialog's answer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final Backend SERVER = new Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signOut() {
        Backend.forgetApp();
        // Clearing the stored session makes each test start signed out.
        new UserRepository().clearUserSession(context);
    }

    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The test waits until the sign-in screen has been started.
        Screen.awaitStarted(LoginActivity.class);
    }

    @Test
    public void tabsSwitchAndBackReturnsToTheMatches() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBottomNavigationView().setSelectedItemId(R.id.account);
        // Runs the tab switch's fragment transaction now, so the check sees the account fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.isFragmentShown(SettingsFragment.class.getName()));
        // Back from the account tab returns to the matches fragment and moves the bottom selection
        // with it.
        main.onBackPressed();
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.isFragmentShown(DrarerioFragment.class.getName()));
        assertEquals(R.id.drarerio, main.getBottomNavigationView().getSelectedItemId());
    }

    @Test
    public void acceptingTheRateDialogOpensTheStoreAndKeepsTheUserSignedIn() throws Exception {
        Backend.signIn("ana@example.com", "ana12345");
        // The counter is preset so that this start shows the rate dialog.
        Preferences.getInstance(context).setRateAppCounter(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notification permission is asked for first.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        Backend.await(() -> rateDialog(main) != null);
        // The accept button is tapped by its text.
        Screen.tap(rateDialog(main), context.getString(R.string.rate_it));

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is checked by its host only.
        assertTrue(store.getDataString().contains("play.google.com"));
        assertTrue(Preferences.getInstance(context).isLoggedIn());
    }

    /** The window of the main screen's dialog that offers to rate the app, once it shows. */
    private View rateDialog(MainActivity main) {
        // Walks all fragments for a showing DialogFragment that holds the rate button's text. It
        // returns null until then, so Backend.await can poll it.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()
                        && Screen.find(dialog.getWindow().getDecorView(), context.getString(R.string.rate_it)) != null) {
                    return dialog.getWindow().getDecorView();
                }
            }
        }
        return null;
    }
}
