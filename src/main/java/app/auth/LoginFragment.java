/*
 * Runs the sign-in screen: a two-step mail login, Facebook and Google sign-in, and a
 * forgot-password request, each started as a background job tagged with a request id. Ids 1 (mail
 * check), 4 (password login), 5 (Facebook), 7 (Google) and 8 (password reset) are started here.
 * The shared callbacks onResultReceived, onResultSet and onError switch on that id to drive the
 * progress bar, buttons and field errors. The mail check's result page and the checked mail are
 * kept in fields, saved with the instance state and reused when the password is sent. Successful
 * logins through ids 4, 5 and 7 open tournament selection with the page their job returned.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.login.RegisterActivity;
import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;

import java.util.Objects;

import app.ui.BaseFragment;
import app.common.ErrorHandler;
import app.databinding.LoginBinding;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.error.LoginError;
import app.jobs.FourTextAltJob;
import app.jobs.FourTextJob;
import app.jobs.TextFetchJob;
import app.jobs.TextIntJob;
import app.jobs.TextJob;
import app.model2.ResultPage2;
import app.repository.AnalyticsLogger;
import app.ui2.InputDialog;
import app.util2.AndroidUtils;
import app.util2.ImageLoader;
import app.util2.MessageUtils;
import app.util2.StringUtils;
import dialogs.TextInputDialogFragment;

public class LoginFragment extends BaseFragment implements TextInputDialogFragment.TextInputListener {
    /**
     * Bundle keys under which onSaveInstanceState stores, and onViewCreated reads back, the login
     * step, the mail-check page and the mail.
     */
    private static final String KEY_MAIL_CONFIRMED = "mailConfirmed";

    private static final String KEY_MAIL = "mail";

    private static final String KEY_PROFILE = "profile";

    /** Mail addresses the sign-in and registration screens accept, in either letter case. */
    static final String MAIL_PATTERN = "(?i)[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}$";

    private LoginBinding binding;

    /**
     * Built in onCreate; supplies the sign-in intent that onGoogleClick launches.
     */
    private GoogleSignInClient googleClient;
    /**
     * Receives Facebook SDK results forwarded from onActivityResult and passes them to the
     * callback registered in setupFacebookLogin.
     */
    private CallbackManager callbackManager;

    /**
     * Page returned by the mail check (id 1); its getOffset2 value is sent with the password
     * login.
     */
    private ResultPage2 profile;
    /**
     * Set only when Facebook reported success before a profile was loaded; stopped after its first
     * update or in onDestroy.
     */
    private ProfileTracker profileTracker;
    /**
     * True while the password step is shown; onNextClick uses it to choose between checking the
     * mail and sending the password.
     */
    private boolean mailConfirmed;
    /**
     * Mail captured when the check started; compared with the field on sign-in to detect that the
     * user edited the address afterwards.
     */
    private String mail;
    /**
     * Registered in onInitialize; its result goes to handleGoogleLauncherResult.
     */
    private ActivityResultLauncher<Intent> googleLauncher;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Rebuilds the password step after recreation, refilling the field with the saved mail so
     * onNextClick's equality check passes without a new mail check.
     */
    private void restoreMailState() {
        if (mailConfirmed) {
            showPasswordStep();
            binding.email.setText(mail);
        }
    }

    private void openTournamentSelection(ResultPage2 page) {
        SelectTournamentActivity.start(requireContext(), page);
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = LoginBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onInitialize() {
        // Registration has to happen during the fragment's setup, before it starts, for the
        // Activity Result API to deliver the result; the callback hands the returned intent to the
        // Google sign-in handling.
        googleLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleGoogleLauncherResult
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both clients are built here, before onViewCreated, because setupFacebookLogin registers
        // with callbackManager and onGoogleClick uses googleClient.
        initFacebook();
        initGoogleClient();
    }

    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
    }

    private void initGoogleClient() {
        // Asks Google for the email, profile, an ID token and a server auth code, both tied to the
        // server client id string; the ID token, email and display name are later passed to
        // loginWithGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.server_client_id))
                .requestProfile()
                .requestServerAuthCode(getString(R.string.server_client_id))
                .build();

        googleClient = GoogleSignIn.getClient(requireContext(), gso);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the step, the mail-check page and the mail so a recreated fragment can resume on
        // the password step.
        savedInstanceState.putBoolean(KEY_MAIL_CONFIRMED, mailConfirmed);
        savedInstanceState.putParcelable(KEY_PROFILE, profile);
        savedInstanceState.putString(KEY_MAIL, mail);
    }

    @Override
    public void onDestroy() {
        // The tracker exists only when Facebook login waited for a profile; stopping it here keeps
        // it from calling loginWithFacebook after the fragment is gone.
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are restored first because restoreMailState, run last, reads mailConfirmed and
        // mail.
        if (savedInstanceState != null) {
            mailConfirmed = savedInstanceState.getBoolean(KEY_MAIL_CONFIRMED);
            profile = savedInstanceState.getParcelable(KEY_PROFILE);
            mail = savedInstanceState.getString(KEY_MAIL);
        }
        bindClickListeners();
        setupTextWatchers();
        setupFacebookLogin();
        loadLogo();
        restoreMailState();
    }

    @Override
    public void onResultReceived(int i, Intent intent) {
        // Sets the loading state per request id: id 1 records the typed mail and shows progress,
        // id 4 disables buttons and clears errors, ids 5, 7 and 8 only show the progress bar.
        // Other ids change nothing.
        switch (i) {
            case 1:
                onMailConfirmed();
                return;
            case 4:
                showProgress();
                return;
            case 5:
            case 7:
            case 8:
                binding.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The Facebook login button was given this fragment in setupFacebookLogin, so its result
        // arrives here and must reach callbackManager to trigger the registered FacebookCallback.
        callbackManager.onActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onError(int i, AbstractException exception, Intent intent) {
        super.onError(i, exception, intent);
        // Maps the exception against the listed login error kinds, giving the message shown below
        // for every handled id.
        ErrorInfo errorInfo = ErrorMapper.map(exception,
                LoginError.MAIL_IS_NOT_REGISTER,
                LoginError.WRONG_PASSWORD,
                LoginError.FACEBOOK_ID_ERROR,
                LoginError.GOOGLE_ID_ERROR,
                LoginError.USER_REGISTER_WITH_SOCIAL
        );

        // Restores the UI per failed request: id 1 returns to the mail step, id 4 keeps the
        // password step but re-enables buttons, id 5 also logs out of Facebook so the stored
        // session is cleared before the next attempt, ids 7 and 8 share showError. Other ids show
        // nothing.
        switch (i) {
            case 1:
                showMailStep();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                return;
            case 4:
                showLoginError();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                return;
            case 5:
                resetLoadingState();
                binding.progressBar.setVisibility(View.GONE);
                LoginManager.getInstance().logOut();
                ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
                return;
            case 7:
            case 8:
                showError(errorInfo);
                return;
        }
    }

    @Override
    public void onResultSet(int i, Intent intent) {
        super.onResultSet(i, intent);
        // Id 1 keeps the mail-check page and moves to the password step; ids 4, 5 and 7 log the
        // login method and open tournament selection using each job's own result reader; id 6
        // opens the main screen; id 8 shows the forgot-password success message.
        switch (i) {
            case 1:
                profile = TextJob.readResult(intent);
                showPasswordStep();
                return;
            case 4:
                AnalyticsLogger.getInstance().logUserLoginMail();
                openTournamentSelection(TextIntJob.readResult(intent));
                return;
            case 5:
                AnalyticsLogger.getInstance().logUserLoginFacebook();
                openTournamentSelection(FourTextJob.readResult(intent));
                return;
            case 6:
                binding.progressBar.setVisibility(View.GONE);
                MainActivity.start(requireContext());
                return;
            case 7:
                AnalyticsLogger.getInstance().logUserLoginGoogle();
                openTournamentSelection(FourTextAltJob.readResult(intent));
                return;
            case 8:
                binding.progressBar.setVisibility(View.GONE);
                MessageUtils.showSnackbar(getView(), getString(R.string.forgot_password_success), 0);
                return;
            default:
                return;
        }
    }

    private void showError(ErrorInfo errorInfo) {
        resetLoadingState();
        binding.progressBar.setVisibility(View.GONE);
        ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 is the forgot-password dialog opened in forgotPassword, and result code 1
        // carries its text; the address is checked with the same pattern as the mail field before
        // TextFetchJob is started as id 8.
        if (requestCode == 3 && resultCode == 1) {
            String value = TextInputDialogFragment.getResultText(data);
            if (StringUtils.isEmptyString(value) || !value.matches(MAIL_PATTERN)) {
                MessageUtils.showSnackbar(getView(), getString(R.string.mail_invalid));
            } else {
                TextFetchJob.start(getDisposables(), 8, this, value);
            }
        }
    }

    private void showLoginError() {
        enableButtons();
        binding.email.setError(null);
        binding.password.setError(null);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns to the mail-only step: hides the password field, relabels the button and clears
     * mailConfirmed so the next click checks the mail again.
     */
    private void showMailStep() {
        hideProgress();
        binding.email.setError(null);
        binding.password.setVisibility(View.GONE);
        binding.next.setText(getString(R.string.next));
        mailConfirmed = false;
    }

    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        enableButtons();
    }

    /**
     * Shows the password field and relabels the button to sign in; setting mailConfirmed makes
     * onNextClick send the password next.
     */
    private void showPasswordStep() {
        hideProgress();
        binding.email.setError(null);
        binding.password.setVisibility(View.VISIBLE);
        binding.next.setText(getString(R.string.sign_in));
        mailConfirmed = true;
    }

    /**
     * Runs when the mail check starts: records the checked mail for the later comparison in
     * onNextClick and blocks the buttons. mailConfirmed stays false until the check succeeds and
     * showPasswordStep sets it.
     */
    private void onMailConfirmed() {
        mail = binding.email.getText();
        binding.email.setError(null);
        disableButtons();
        binding.progressBar.setVisibility(View.VISIBLE);
        mailConfirmed = false;
    }

    private void showProgress() {
        prepareRequest();
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void loadLogo() {
        ImageLoader.loadDrawableResource(
                ImageLoader.withFragment(this),
                requireContext(),
                R.drawable.norverix_logo,
                R.drawable.norverix_logo,
                binding.logo
        );
    }

    private void setupFacebookLogin() {
        binding.facebookLoginButton.setPermissions("email", "public_profile");
        binding.facebookLoginButton.setFragment(this);
        binding.facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The current profile can still be null right after login; the first and last name
                // are then taken from the tracker's first update.
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    loginWithFacebook(loginResult.getAccessToken().getToken(), profile.getFirstName(), profile.getLastName());
                } else {
                    // The profile is not loaded yet: wait for it once, then log in
                    profileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            // A ProfileTracker starts tracking when constructed, so this runs once
                            // the SDK loads the profile; stopping it right away keeps the login
                            // from being sent again on later profile changes.
                            loginWithFacebook(loginResult.getAccessToken().getToken(), currentProfile.getFirstName(), currentProfile.getLastName());
                            profileTracker.stopTracking();
                        }
                    };
                }
                logDebug("onSuccess", "Facebook login");
            }

            @Override
            public void onCancel() {
                logDebug("onCancel", "Facebook-login");
                // Cancel only re-enables the buttons disabled by onFacebookClick; no job was
                // started.
                resetLoadingState();
            }

            @Override
            public void onError(FacebookException e) {
                resetLoadingState();
                MessageUtils.showSnackbar(getView(), getString(R.string.facebook_login_error));
                logDebug("onError", "Facebook login");
            }
        });
    }

    private void setupTextWatchers() {
        binding.password.setPasswordEndIcon();
        binding.password.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: a five-character password shows the error with 6 as its argument, and
                // typing a sixth character clears it.
                if (editable.length() < 6) {
                    binding.password.setError(getString(R.string.text_length_error, 6));
                } else {
                    binding.password.setError(null);
                }
            }
        });
        binding.email.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().matches(MAIL_PATTERN)) {
                    binding.email.setError(getString(R.string.mail_invalid));
                } else {
                    binding.email.setError(null);
                }
            }
        });
        // Both keyboard actions act like pressing next, so the current step's validation and
        // request run.
        binding.email.setOnEditorActionListener(this::onMailEditorAction);
        binding.password.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    /**
     * Checks emptiness before the pattern so an empty field gets the can't-be-empty message rather
     * than the invalid-mail one; returns true only when both pass, leaving the error cleared.
     */
    private boolean validateMail() {
        if (binding.email.isEmpty()) {
            binding.email.setError(getString(R.string.cant_be_empty));
            return false;
        }
        binding.email.setError(null);
        if (!binding.email.matches(MAIL_PATTERN)) {
            binding.email.setError(getString(R.string.mail_invalid));
            return false;
        }
        binding.email.setError(null);
        return true;
    }

    /**
     * Same order as validateMail: empty first, then the 6-character minimum.
     */
    private boolean validatePassword() {
        if (binding.password.isEmpty()) {
            binding.password.setError(getString(R.string.cant_be_empty));
            return false;
        }
        binding.password.setError(null);
        if (binding.password.getText().length() < 6) {
            binding.password.setError(getString(R.string.text_length_error, 6));
            return false;
        }
        binding.password.setError(null);
        return true;
    }

    /**
     * Starts the mail check as id 1; its result and error come back through onResultSet and
     * onError.
     */
    private void sendMailCheck() {
        TextJob.start(getDisposables(), 1, this, binding.email.getText());
    }

    /**
     * Run before a social login and by showProgress for the password login: blocks all five
     * buttons so a second request cannot start, and clears field errors.
     */
    private void prepareRequest() {
        disableButtons();
        clearFieldErrors();
    }

    private void disableButtons() {
        binding.next.setEnabled(false);
        binding.facebook.setEnabled(false);
        binding.google.setEnabled(false);
        binding.register.setEnabled(false);
        binding.forgotPassword.setEnabled(false);
    }

    private void clearFieldErrors() {
        binding.email.setError(null);
        binding.password.setError(null);
    }

    private void resetLoadingState() {
        enableButtons();
        hideFieldErrors();
    }

    private void enableButtons() {
        binding.next.setEnabled(true);
        binding.facebook.setEnabled(true);
        binding.google.setEnabled(true);
        binding.register.setEnabled(true);
        binding.forgotPassword.setEnabled(true);
    }

    private void hideFieldErrors() {
        binding.email.setError(null);
        binding.password.setError(null);
    }

    private void loginWithGoogle(String idToken, String email, String name) {
        // Id 7; the device info is sent along with the Google account data.
        FourTextAltJob.start(getDisposables(), 7, this, idToken, email, name, AndroidUtils.getDeviceInfo(requireContext()));
    }

    private void loginWithFacebook(String accessToken, String name, String lastName) {
        // Id 5; the Facebook token and names are sent with the device info.
        FourTextJob.start(getDisposables(), 5, this, accessToken, name, lastName, AndroidUtils.getDeviceInfo(requireContext()));
    }

    private void handleGoogleResult(Intent data) {
        handleSignIn(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    private void handleSignIn(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; requireNonNull
            // turns a null account into a NullPointerException instead of passing on null fields.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Objects.requireNonNull(account);
            loginWithGoogle(account.getIdToken(), account.getEmail(), account.getDisplayName());
            logDebug("singInResult", "correct");
        } catch (ApiException e) {
            // Logs the status code, brings the buttons back and shows a generic server error.
            logError("signInResult:failed code= ", String.valueOf(e.getStatusCode()));
            resetLoadingState();
            MessageUtils.showSnackbar(getView(), getString(R.string.server_error));
        }
    }

    void bindClickListeners() {
        binding.register.setOnClickListener(this::openRegister);
        binding.forgotPassword.setOnClickListener(this::forgotPassword);
        binding.facebook.setOnClickListener(this::onFacebookClick);
        binding.google.setOnClickListener(this::onGoogleClick);
        binding.next.setOnClickListener(this::onNextClick);
    }

    private void openRegister(View view) {
        RegisterActivity.start(getContext());
    }

    /**
     * Request code 3 ties the dialog's answer to onResult.
     */
    private void forgotPassword(View view) {
        new InputDialog.InputDialogBuilder()
                .setTitle(getString(R.string.email))
                .setHint(getString(R.string.forgot_password))
                .show(getChildFragmentManager(), 3);
    }

    private void onFacebookClick(View view) {
        prepareRequest();
        // Clicks the SDK's own login button, which runs the Facebook flow with the permissions and
        // callback set in setupFacebookLogin.
        binding.facebookLoginButton.performClick();
    }

    private void onGoogleClick(View view) {
        prepareRequest();
        googleLauncher.launch(googleClient.getSignInIntent());
    }

    private void onNextClick(View view) {
        // Mail step: validate and check the mail. Password step: the password is validated first
        // and && skips the mail check if it fails; if the address changed since the check, the
        // mail is checked again instead of signing in, since profile came from the old address.
        if (!mailConfirmed) {
            if (validateMail()) {
                sendMailCheck();
            }
        } else if (validatePassword() && validateMail()) {
            if (binding.email.getText().equals(mail)) {
                // Password login uses the offset from the page returned by the mail check.
                loginWithPassword(profile.getOffset2());
            } else {
                sendMailCheck();
            }
        }
    }

    private boolean onMailEditorAction(TextView view, int actionId, KeyEvent event) {
        binding.next.performClick();
        // Returning true consumes the action for every actionId.
        return true;
    }

    private boolean onPasswordEditorAction(TextView view, int actionId, KeyEvent event) {
        binding.next.performClick();
        return true;
    }

    private void handleGoogleLauncherResult(ActivityResult result) {
        handleGoogleResult(result.getData());
    }

    private void loginWithPassword(int offset) {
        // Id 4 sends the password, device info and offset; the mail itself is not passed here.
        TextIntJob.start(getDisposables(), 4, this, binding.password.getText(), AndroidUtils.getDeviceInfo(requireContext()), offset);
    }
}
