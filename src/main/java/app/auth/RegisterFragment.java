/*
 * Runs the sign-up form: username, mail, password and confirmation are checked live by text
 * watchers and again in order by validateForm before submission. A valid form starts a
 * FourTextOtherJob as request id 1, whose progress, result and error come back through
 * onResultReceived, onResultSet and onError. Success logs the mail registration and opens
 * tournament selection with the returned page; failure re-enables the form and shows the mapped
 * error. The mail rule is LoginFragment's MAIL_PATTERN, so both screens accept the same addresses.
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

import androidx.viewbinding.ViewBinding;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.tournaments.SelectTournamentActivity;

import app.ui.BaseFragment;
import app.common.ErrorHandler;
import app.common.RemoteConfigHelper;
import app.databinding.RegisterFragmentBinding;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.error.RegistrationError;
import app.jobs.FourTextOtherJob;
import app.model2.ResultPage2;
import app.repository.AnalyticsLogger;
import app.util2.AndroidUtils;
import app.util2.ImageLoader;

public class RegisterFragment extends BaseFragment {
    private RegisterFragmentBinding binding;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onResultReceived(int i, Intent intent) {
        super.onResultReceived(i, intent);
        // Id 1 means the registration request is running: the button is blocked and stale errors
        // cleared while the progress bar shows.
        if (i == 1) {
            showLoading();
        }
    }

    void submitForm() {
        if (validateForm()) {
            sendRegistration(binding.username.getText(), binding.email.getText(), binding.password.getText());
        }
    }

    @Override
    public void onError(int i, AbstractException exception, Intent intent) {
        super.onError(i, exception, intent);

        // Only the mail-taken and user-taken registration errors are listed for the mapper.
        ErrorInfo errorInfo = ErrorMapper.map(exception,
                RegistrationError.MAIL_ALREADY_REGISTER,
                RegistrationError.USER_ALREADY_REGISTER);

        // Other ids are ignored; id 1 undoes showLoading so the user can correct the form and
        // submit again.
        if (i == 1) {
            resetForm();
            ErrorHandler.showErrorMessage(errorInfo, getView(), requireContext());
        }
    }

    private void resetForm() {
        binding.progressBar.setVisibility(View.GONE);
        binding.register.setEnabled(true);
        binding.username.setError(null);
        binding.email.setError(null);
        binding.password.setError(null);
        binding.passwordConfirm.setError(null);
    }

    private void goToMain() {
        binding.progressBar.setVisibility(View.GONE);
        MainActivity.start(requireContext());
    }

    @Override
    public void onResultSet(int i, Intent intent) {
        super.onResultSet(i, intent);

        // Id 1 opens tournament selection with the job's page; id 2 hides the progress bar and
        // opens the main screen; any other id does nothing.
        if (i == 1) {
            AnalyticsLogger.getInstance().logUserRegisterMail();
            openTournamentSelection(FourTextOtherJob.readResult(intent));
            return;
        }
        if (i != 2) {
            return;
        }
        goToMain();
    }

    private void showLoading() {
        binding.register.setEnabled(false);
        binding.username.setError(null);
        binding.email.setError(null);
        binding.password.setError(null);
        binding.passwordConfirm.setError(null);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Done on the confirmation field presses register, so it runs the same validation as a tap;
     * returning true consumes the action.
     */
    private boolean onEditorDone(TextView textView, int i, KeyEvent event) {
        binding.register.performClick();
        return true;
    }

    @Override
    protected ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = RegisterFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupClickListeners();
        setupNameWatcher();
        setupPasswordWatchers();
        setupMailWatcher();
        loadLogo();
    }

    /**
     * The terms and privacy links open whatever URL RemoteConfigHelper returns at click time,
     * through an intent built by AndroidUtils.createUrlIntent.
     */
    private void openTermsLink(View view) {
        AndroidUtils.openIntent(
                AndroidUtils.createUrlIntent(RemoteConfigHelper.getTermsUrl()),
                requireContext()
        );
    }

    private void openPrivacyLink(View view) {
        AndroidUtils.openIntent(
                AndroidUtils.createUrlIntent(RemoteConfigHelper.getPrivacyPolicyUrl()),
                requireContext()
        );
    }

    private void onSubmitClick(View view) {
        submitForm();
    }

    private void sendRegistration(String username, String email, String password) {
        // The job takes email before username, the reverse of this method's parameter order; the
        // device info is appended last.
        FourTextOtherJob.start(
                getDisposables(),
                1,
                this,
                email,
                username,
                password,
                AndroidUtils.getDeviceInfo(requireContext())
        );
    }

    private void openTournamentSelection(ResultPage2 page) {
        SelectTournamentActivity.start(requireContext(), page);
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

    private void setupMailWatcher() {
        binding.email.addTextWatcher(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Same full-string MAIL_PATTERN check as the login screen.
                if (!editable.toString().matches(LoginFragment.MAIL_PATTERN)) {
                    binding.email.setError(getString(R.string.mail_invalid));
                } else {
                    binding.email.setError(null);
                }
            }
        });
    }

    private void setupPasswordWatchers() {
        binding.password.addTextWatcher(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Example: "abcde" shows the 6-character error, "abcdef" clears it.
                if (editable.length() < 6) {
                    binding.password.setError(getString(R.string.text_length_error, 6));
                } else {
                    binding.password.setError(null);
                }
            }
        });
        binding.passwordConfirm.addTextWatcher(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Checks length first, then equality with the password field's current text. This
                // runs only when the confirmation changes, so editing the password afterwards
                // leaves this error as it was; validateForm compares the two again on submit.
                if (editable.length() < 6) {
                    binding.passwordConfirm.setError(getString(R.string.text_length_error, 6));
                } else if (!editable.toString().equals(binding.password.getText())) {
                    binding.passwordConfirm.setError(getString(R.string.password_confirm_error));
                } else {
                    binding.passwordConfirm.setError(null);
                }
            }
        });
        binding.passwordConfirm.setOnEditorActionListener(this::onEditorDone);
    }

    private void setupClickListeners() {
        binding.privacyPolicy.setOnClickListener(this::openPrivacyLink);
        binding.termsAndConditions.setOnClickListener(this::openTermsLink);
        binding.register.setOnClickListener(this::onSubmitClick);
    }

    private void setupNameWatcher() {
        binding.username.addTextWatcher(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Names shorter than 4 characters show the length error with 4 as its argument.
                if (editable.length() < 4) {
                    binding.username.setError(getString(R.string.text_length_error, 4));
                } else {
                    binding.username.setError(null);
                }
            }
        });
    }

    private boolean validateForm() {
        // Checks stop at the first failing field, so only one new error shows at a time, and each
        // field that passes has its error cleared. Example: username "bob" (3 characters) fails
        // here and the later fields are not checked.
        if (binding.username.getText().length() < 4) {
            binding.username.setError(getString(R.string.text_length_error, 4));
            return false;
        }
        binding.username.setError(null);
        if (binding.email.isEmpty()) {
            binding.email.setError(getString(R.string.cant_be_empty));
            return false;
        }
        binding.email.setError(null);
        if (!binding.email.getText().matches(LoginFragment.MAIL_PATTERN)) {
            binding.email.setError(getString(R.string.mail_invalid));
            return false;
        }
        binding.email.setError(null);
        if (binding.password.getText().length() < 6) {
            binding.password.setError(getString(R.string.text_length_error, 6));
            return false;
        }
        binding.password.setError(null);
        if (binding.passwordConfirm.getText().length() < 6) {
            binding.passwordConfirm.setError(getString(R.string.text_length_error, 6));
            return false;
        }
        binding.passwordConfirm.setError(null);
        // Equality is tested after both lengths pass, so "secret1" against "secret2" reports the
        // confirmation error rather than a length error.
        if (!binding.passwordConfirm.getText().equals(binding.password.getText())) {
            binding.passwordConfirm.setError(getString(R.string.password_confirm_error));
            return false;
        }
        binding.passwordConfirm.setError(null);
        return true;
    }
}
