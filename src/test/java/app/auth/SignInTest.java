/*
 * Drives LoginActivity and RegisterActivity under Robolectric the way a user would: typing into
 * TextField views and clicking buttons by id, against one Backend shared by the class. Sign-in
 * takes two steps. checkMail submits the mail and waits for the password field to appear; then the
 * password is typed and next is clicked again. Success is judged by the intent that starts
 * SelectTournamentActivity and the profile it carries, read through Screen.awaitStarted. Failures
 * are judged by the messages Screen.shows finds on the screen. Facebook and Google sign-in are
 * driven by setting the SDKs' current token, profile or account before the click.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dortador.androidrz.ui.TextField;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.login.LoginActivity;
import com.dortador.norverix.activities.login.RegisterActivity;
import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import testutil.Backend;
import testutil.Screen;

/**
 * The sign-in screens against the backend replacement, as a user goes through them: by password,
 * Facebook and Google, registration and the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * As a class rule the server is shared by every test here, so accounts registered in one test
     * (Gina, Fabio) stay on it for the others.
     */
    @ClassRule
    public static final Backend SERVER = new Backend();

    /**
     * Each call builds a fresh LoginActivity through create, start and resume.
     */
    private static Activity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        ((TextField) activity.findViewById(field)).setText(text);
    }

    private static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
    }

    /**
     * The password field turning visible marks the mail as accepted. Without this wait, the next
     * step would type into a field still hidden.
     */
    private static void checkMail(Activity activity, String mail) throws InterruptedException {
        type(activity, R.id.email, mail);
        click(activity, R.id.next);
        Backend.await(() -> activity.findViewById(R.id.password).getVisibility() == View.VISIBLE);
    }

    /**
     * Blocks until SelectTournamentActivity is started and returns the "profile" extra of its
     * intent. Its title is the signed-in person's name that the tests compare.
     */
    private static ResultPage2 signedInProfile() throws InterruptedException {
        return Screen.awaitStarted(SelectTournamentActivity.class).getParcelableExtra("profile");
    }

    @Test
    public void signInReachesTheTournamentList() throws Exception {
        Activity activity = login();
        checkMail(activity, "ana@example.com");
        type(activity, R.id.password, "ana12345");
        click(activity, R.id.next);

        // Builds the list screen from the very intent the sign-in started, so it opens with what
        // the login passed on.
        Intent next = Screen.awaitStarted(SelectTournamentActivity.class);
        Activity list = Screen.open(SelectTournamentActivity.class, next);
        // The tournaments load asynchronously, and both must appear.
        Backend.await(() -> Screen.shows(list, "World Cup") && Screen.shows(list, "Continental Cup"));
    }

    @Test
    public void turningTheScreenKeepsTheMailInTheMailField() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        checkMail(screen.get(), "ana@example.com");
        type(screen.get(), R.id.password, "ana12345");
        // recreate() runs the destroy-and-create cycle that turning the screen causes. The mail
        // must survive it, while the password is typed again before signing in.
        Activity activity = screen.recreate().get();
        assertEquals("ana@example.com", ((TextField) activity.findViewById(R.id.email)).getText());
        type(activity, R.id.password, "ana12345");
        click(activity, R.id.next);
        assertEquals("Ana", signedInProfile().getTitle());
    }

    @Test
    public void aMailChangedOnThePasswordStepIsCheckedBeforeSigningIn() throws Exception {
        Activity activity = login();
        checkMail(activity, "ana@example.com");
        // The mail is changed after it was checked. The first next must check the new mail instead
        // of signing in, and it re-enables next when done. The second click then signs in as
        // Bruno.
        type(activity, R.id.email, "bruno@example.com");
        type(activity, R.id.password, "bruno12345");
        click(activity, R.id.next);
        Backend.await(() -> activity.findViewById(R.id.next).isEnabled());
        click(activity, R.id.next);
        assertEquals("Bruno", signedInProfile().getTitle());
    }

    @Test
    public void mailsInCapitalsOrWithLongEndingsAreAccepted() throws Exception {
        // checkMail returns only once the password field shows, so the mixed-case mail must pass
        // the check.
        checkMail(login(), "Ana@Example.COM");

        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.username, "Gina");
        // An address ending in ".example", longer than the usual two or three letters, must pass
        // registration's mail check.
        type(activity, R.id.email, "gina@mail.example");
        type(activity, R.id.password, "gina1234");
        type(activity, R.id.passwordConfirm, "gina1234");
        click(activity, R.id.register);
        assertEquals("Gina", signedInProfile().getTitle());
    }

    @Test
    public void wrongPasswordUnknownMailAndEmptyFieldShowTheirMessages() throws Exception {
        Activity activity = login();
        // The empty-field message is asserted with no await, so it must appear on the click
        // itself.
        click(activity, R.id.next);
        assertTrue(Screen.shows(activity, activity.getString(R.string.cant_be_empty)));

        type(activity, R.id.email, "nobody@example.com");
        click(activity, R.id.next);
        Backend.await(() -> Screen.shows(activity, activity.getString(R.string.mail_is_not_register)));
        // An unknown mail must keep the password step hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.password).getVisibility());

        checkMail(activity, "ana@example.com");
        type(activity, R.id.password, "wrong-password");
        click(activity, R.id.next);
        Backend.await(() -> Screen.shows(activity, activity.getString(R.string.password_incorrect)));
        // A wrong password leaves next enabled for another try and starts no activity.
        assertTrue(activity.findViewById(R.id.next).isEnabled());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void facebookSignInFindsTheLinkedPerson() throws Exception {
        // The current access token and profile are set before the screen is built and clicked, so
        // the click picks them up. The result must be Elena's profile.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-elena"));
        Profile.setCurrentProfile(new Profile("Elena", "Ruiz"));
        click(login(), R.id.facebook);
        assertEquals("Elena", signedInProfile().getTitle());
    }

    @Test
    public void googleSignInSendsTheAccountsMail() throws Exception {
        // The account set here is what the sign-in flow hands back. The click starts the Google
        // sign-in activity, and answering it with RESULT_OK completes the flow.
        GoogleSignIn.setSignInAccount(new GoogleSignInAccount("google-token", "carla@example.com", "Carla G"));
        Activity activity = login();
        click(activity, R.id.google);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("Carla", signedInProfile().getTitle());
    }

    @Test
    public void forgotPasswordReachesTheServer() throws Exception {
        Activity activity = login();
        click(activity, R.id.forgotPassword);
        // Runs the work the click posted, so the dialog exists before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextField) dialog.findViewById(R.id.input)).setText("ana@example.com");
        // Taps whichever view in the dialog is labelled with the accept string.
        Screen.tap(dialog.getWindow().getDecorView(), activity.getString(R.string.accept));
        // The server answers an unknown or missing address with an error, so this is Ana's.
        Backend.await(() -> Screen.shows(activity, activity.getString(R.string.forgot_password_success)));
    }

    @Test
    public void registerCreatesTheAccountOnceAndOpensTheTournamentList() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity, R.id.privacyPolicy);
        // The privacy policy opens as an intent whose data is this address.
        assertEquals("https://website.example/legal/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
        type(activity, R.id.username, "Fabio");
        type(activity, R.id.email, "fabio@example.com");
        type(activity, R.id.password, "fabio123");
        type(activity, R.id.passwordConfirm, "fabio124");
        // The mismatched confirmation ("fabio124" against "fabio123") must be refused at once,
        // with no await.
        click(activity, R.id.register);
        assertTrue(Screen.shows(activity, activity.getString(R.string.password_confirm_error)));

        type(activity, R.id.passwordConfirm, "fabio123");
        click(activity, R.id.register);
        assertEquals("Fabio", signedInProfile().getTitle());
        // The new account is checked through the API. The person id from the mail lookup logs in
        // with the new password and returns the same id.
        int personId = BackendApi.getInstance().getMailConfirmation("fabio@example.com").wrap().getOffset2();
        assertEquals(personId, BackendApi.getInstance().login(personId, "fabio123", "d").wrap().getOffset2());

        // Clicking register again with the same fields must now hit the mail already taken.
        click(activity, R.id.register);
        Backend.await(() -> Screen.shows(activity, activity.getString(R.string.mail_already_used)));
    }
}
