/*
 * Calls BackendApi directly against one Backend shared by the class, with App as the Robolectric
 * application. It checks the session data login returns and how ErrorMapper turns an
 * ErrorCodeException into a screen's error enum. The mail lookup supplies the person id that login
 * needs. An unregistered mail and a missing network produce the failures the two error cases map.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dortador.androidrz.exceptions.ErrorCodeException;
import com.dortador.norverix.http.domain.response.login.LoginResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.App;
import app.error.LoginError;
import app.model2.ResultPage2;
import app.norverix.chat.BackendApi;
import errors.ErrorMapper;
import errors.ErrorType;
import testutil.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API client against the backend replacement: the session it reads, and how a reply
 * that is not a success reaches the screen as its own error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BackendApiTest {

    @ClassRule
    public static final Backend SERVER = new Backend();

    @Test
    public void loginReadsTheSession() {
        // The mail lookup comes first because login takes the person id it returns, read here as
        // getOffset2.
        ResultPage2 mail = Wrappers.wrapOne(BackendApi.getInstance().getMailConfirmation("ana@example.com"));
        LoginResponse login = BackendApi.getInstance().login(mail.getOffset2(), "ana12345", "test-device");
        ResultPage2 session = login.wrap();
        assertEquals(mail.getOffset2(), session.getOffset2());
        assertTrue(login.getSession().getSession().length() > 0);
    }

    @Test
    public void serverErrorIsMappedToTheScreensOwnError() {
        try {
            BackendApi.getInstance().getMailConfirmation("nobody@example.com");
            fail();
        } catch (ErrorCodeException e) {
            // Mapped against every LoginError value, the unregistered mail's failure must come out
            // as MAIL_IS_NOT_REGISTER.
            assertSame(LoginError.MAIL_IS_NOT_REGISTER, ErrorMapper.map(e, LoginError.values()));
            // a code the screen does not list becomes the unknown error, never the server's reply
            assertSame(ErrorType.UNKNOWN_ERROR, ErrorMapper.map(e, LoginError.WRONG_PASSWORD));
        }
    }

    @Test
    public void offlineCallThrowsNoInternetWithoutSending() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the call must fail with an error
        // that maps to NO_INTERNET.
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            BackendApi.getInstance().forgotPassword("ana@example.com");
            fail();
        } catch (ErrorCodeException e) {
            assertSame(ErrorType.NO_INTERNET, ErrorMapper.map(e, LoginError.values()));
        }
    }
}
