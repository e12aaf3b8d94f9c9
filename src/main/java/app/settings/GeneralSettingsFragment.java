/*
 * Runs the general settings screen, wiring each preference key to a handler that opens a link,
 * share or mail intent, a theme or tournament-silencing sheet, or the rules screen. Rules and
 * tournaments load through background tasks under request codes 1 and 3. onResultReceived shows an
 * indefinite loading snackbar, and onResultSet or onError dismisses it and opens the result. Sheet
 * picks return through onChoiceResult with code 2 for the theme and 4 for silencing, updating
 * Preferences. The theme flag and loaded tournaments survive recreation through saved state; on
 * cancel, the flag decides whether MainActivity is restarted or the host closed.
 */
package app.settings;

import static app.common.ErrorHandler.showErrorMessage;
import static app.common.RemoteConfigHelper.getPrivacyPolicyUrl;
import static app.common.RemoteConfigHelper.getTermsUrl;
import static app.common.RemoteConfigHelper.recordException;
import static app.error.SessionError.SESSION_ERROR;
import static app.util2.AndroidUtils.createMailIntent;
import static app.util2.AndroidUtils.createShareIntent;
import static app.util2.AndroidUtils.createUrlIntent;
import static app.util2.AndroidUtils.getVersionName;
import static app.util2.AndroidUtils.openIntent;
import static app.util2.CollectionUtils.isListEmpty;
import static app.util2.MessageUtils.makeSnackbar;
import static app.util2.MessageUtils.openNotificationSettings;
import static app.util2.MessageUtils.showSnackbar;
import static com.google.common.collect.Lists.newArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import app.drarerio.ui.BaseScreenFragment;
import app.common.MenuItems;
import errors.ErrorInfo;
import errors.ErrorMapper;
import app.model2.Reminder;
import items.ReminderBase;
import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.repository.RulesRepository;
import app.tasks.TournamentTask;
import app.ui2.RecyclerSheet;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;
import com.dortador.norverix.activities.rules.RulesActivity;

import dialogs.ChoiceListFragment;
import dialogs.InfoDialogFragment;

import notifier.NotificationScheduler;

import java.util.List;

public class GeneralSettingsFragment extends BaseScreenFragment implements ChoiceListFragment.ChoiceListener {

    private static final String THEME_CHANGED_KEY = "themeChanged";
    private static final String ACTIVE_TOURNAMENTS_KEY = "activeTournaments";
    /**
     * Counts version taps; set back to zero by the delayed runnable each tap posts.
     */
    private int debugTapCount = 0;
    /**
     * Set once a theme is picked and read by onCancel.
     */
    private boolean themeChanged = false;
    /**
     * Tournaments loaded by request 3, shown in the silencing sheet and toggled in place by
     * request 4.
     */
    private List activeTournaments = Lists.newArrayList();
    /**
     * Loading indicator for requests 1 and 3; null until the first load starts.
     */
    private Snackbar snackbar;

    public GeneralSettingsFragment() {
        super();
    }

    public static GeneralSettingsFragment newInstance() {
        return new GeneralSettingsFragment();
    }

    @Override
    protected int getPreferenceResource() {
        return R.xml.settings_general;
    }

    @Override
    protected String getPreferenceTitle() {
        return Preferences.getInstance(getContext()).getPrefsName();
    }

    private void openFacebook() {
        try {
            // getPackageInfo throws when the app is not installed, which sends control to the
            // web-page fallback; any failure while opening the app URI lands there too.
            requireContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            showSnackbar(getView(), getString(R.string.opening_facebook_app));
            openIntent(createUrlIntent("fb://page/100000000000000"), requireContext());
        } catch (Exception ignored) {
            openIntent(createUrlIntent(getString(R.string.facebook_page_url)), requireContext());
        }
    }

    private void resetDebugTapCount() {
        debugTapCount = 0;
    }

    private void updateThemeSummary() {
        setSummary(getString(R.string.app_theme_key), getThemeName());
    }

    private void dismissSnackbar() {
        // Covers the case where no load has started yet or the bar is already gone.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent intent) {
        super.onResultSet(requestCode, intent);
        // Codes match those passed in openRules (1) and openTournaments (3).
        switch (requestCode) {
            case 1: {
                dismissSnackbar();
                // Opens the rules screen with the rules read back from the result intent.
                RulesActivity.start(requireContext(), NotificationScheduler.readFromIntent(intent));
                break;
            }
            case 3: {
                dismissSnackbar();
                // Keeping the parsed list lets later taps on the silence preference reopen the
                // sheet without reloading.
                activeTournaments = TournamentTask.parseResults(intent);
                showSilenceDialog();
                break;
            }
        }
    }

    private void showSilenceDialog() {
        // Passes a copy of the list; request code 4 routes the pick to onChoiceResult.
        new RecyclerSheet.RecyclerSheetBuilder()
                .setItems(newArrayList(activeTournaments))
                .setTitle(getString(R.string.silence_tournaments))
                .show(getChildFragmentManager(), 4);
    }

    private void showThemeDialog() {
        // Request code 2 routes the picked theme to onChoiceResult.
        new RecyclerSheet.RecyclerSheetBuilder()
                .setItems(MenuItems.getThemeOptions(requireContext()))
                .setTitle(getString(R.string.app_theme))
                .show(getChildFragmentManager(), 2);
    }

    private String getThemeName() {
        int theme = Preferences.getInstance(requireContext()).getAppTheme();
        // Any stored value other than the explicit no-night and night modes, such as
        // follow-system, shows as the system theme.
        switch (theme) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                return getString(R.string.light_theme);
            case AppCompatDelegate.MODE_NIGHT_YES:
                return getString(R.string.night_theme);
            default:
                return getString(R.string.system_theme);
        }
    }

    private String getAppVersion() {
        return getVersionName(requireContext());
    }

    private boolean onSilenceClicked(@NonNull Preference preference) {
        // With nothing loaded yet, the tournaments are fetched first, and the sheet opens from
        // onResultSet once they arrive.
        if (isListEmpty(activeTournaments)) {
            openTournaments();
        } else {
            showSilenceDialog();
        }
        return true;
    }

    private boolean onNotificationsClicked(@NonNull Preference preference) {
        openNotificationSettings(requireContext());
        return true;
    }

    private boolean onRulesClicked(@NonNull Preference preference) {
        openRules();
        return true;
    }

    private boolean onThemeClicked(@NonNull Preference preference) {
        showThemeDialog();
        return true;
    }

    private boolean onShareClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logShareApp();
        openIntent(createShareIntent(getString(R.string.share_app), getString(R.string.share)), requireContext());
        return true;
    }

    private boolean onWebClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logWebApp();
        openIntent(createUrlIntent(getString(R.string.web_url)), requireContext());
        return true;
    }

    private boolean onTwitterNorverixClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logTwitterNorverix();
        openIntent(createUrlIntent(getString(R.string.twitter_account_norverix_url)), requireContext());
        return true;
    }

    private boolean onTwitterPersonalClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logTwitterDeveloper();
        openIntent(createUrlIntent(getString(R.string.twitter_account_personal_url)), requireContext());
        return true;
    }

    private boolean onInstagramClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logInstagramNorverix();
        openIntent(createUrlIntent(getString(R.string.instagram_account_url)), requireContext());
        return true;
    }

    private boolean onFacebookClicked(@NonNull Preference preference) {
        AnalyticsLogger.getInstance().logFacebookNorverix();
        openFacebook();
        return true;
    }

    private boolean onContactClicked(@NonNull Preference preference) {
        // The mail subject is formatted with the current version name.
        openIntent(createMailIntent(getString(R.string.norverix_mail), getString(R.string.norverix_mail_subject, getAppVersion()),
                        getString(R.string.send_mail)),
                requireContext());
        return true;
    }

    private boolean onMoreAppsClicked(@NonNull Preference preference) {
        openIntent(createUrlIntent(getString(R.string.more_apps_url)), requireContext());
        return true;
    }

    private boolean onTermsClicked(@NonNull Preference preference) {
        openIntent(createUrlIntent(getTermsUrl()), requireContext());
        return true;
    }

    private boolean onPrivacyClicked(@NonNull Preference preference) {
        openIntent(createUrlIntent(getPrivacyPolicyUrl()), requireContext());
        return true;
    }

    // Five taps on the version within three seconds open the info dialog.
    private boolean onVersionClicked(@NonNull Preference preference) {
        debugTapCount++;
        // Taps past the fifth keep showing the dialog until the count is reset.
        if (debugTapCount >= 5) {
            AnalyticsLogger.getInstance().logFoundEasterEgg();
            InfoDialogFragment.show(getChildFragmentManager());
        }
        // Each tap posts its own reset 3000 ms later, so the first tap's reset clears the count:
        // taps at 0, 0.5, 1, 1.5 and 2 seconds reach five before the reset at 3 seconds.
        new Handler().postDelayed(this::resetDebugTapCount, 3000);
        return true;
    }

    private boolean onNotificationEveryResultChanged(@NonNull Preference preference, Object value) {
        // A failed boolean cast or preference write is recorded, and the handler still returns
        // true.
        try {
            boolean isChecked = (boolean) value;
            Preferences.getInstance(requireContext()).setEveryResultNotification(isChecked);
        } catch (Exception ex) {
            recordException(ex);
        }
        return true;
    }

    private boolean onNotificationMatchReminderChanged(@NonNull Preference preference, Object value) {
        // Same handling as the every-result switch, for the match-reminder flag.
        try {
            boolean isChecked = (boolean) value;
            Preferences.getInstance(requireContext()).setMatchReminderEnabled(isChecked);
        } catch (Exception ex) {
            recordException(ex);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(THEME_CHANGED_KEY, themeChanged);
        // putParcelableArrayList takes an ArrayList, hence the copy.
        outState.putParcelableArrayList(ACTIVE_TOURNAMENTS_KEY, newArrayList(activeTournaments));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            themeChanged = savedInstanceState.getBoolean(THEME_CHANGED_KEY);
            // Restores the list saved in onSaveInstanceState so the silencing sheet can reopen
            // without reloading.
            activeTournaments = savedInstanceState.getParcelableArrayList(ACTIVE_TOURNAMENTS_KEY);
        }
        // Logged on every creation, including recreation from saved state.
        AnalyticsLogger.getInstance().logSettingsOpen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checkbox states are set from the stored flags before the handlers are attached.
        findCheckBox(getString(R.string.settings_notification_every_result_key)).setChecked(Preferences.getInstance(requireContext()).isEveryResultNotificationEnabled());
        findCheckBox(getString(R.string.settings_notification_match_reminder_key)).setChecked(Preferences.getInstance(requireContext()).isMatchReminderEnabled());

        // Here setClickListener takes the two-argument value handlers and setChangeListener the
        // one-argument click handlers, each keyed by a preference key string.
        setClickListener(getString(R.string.settings_notification_every_result_key), this::onNotificationEveryResultChanged);
        setClickListener(getString(R.string.settings_notification_match_reminder_key), this::onNotificationMatchReminderChanged);

        setChangeListener(getString(R.string.silence_tournaments), this::onSilenceClicked);
        setChangeListener(getString(R.string.settings_notifications_key), this::onNotificationsClicked);
        setChangeListener(getString(R.string.rules), this::onRulesClicked);
        setChangeListener(getString(R.string.app_theme_key), this::onThemeClicked);
        // Fills the theme summary now; onChoiceResult refreshes it after each pick.
        updateThemeSummary();
        setChangeListener(getString(R.string.share), this::onShareClicked);
        setChangeListener(getString(R.string.web_app), this::onWebClicked);
        setChangeListener(getString(R.string.twitter_account_norverix_url), this::onTwitterNorverixClicked);
        setChangeListener(getString(R.string.instagram_account_url), this::onInstagramClicked);
        setChangeListener(getString(R.string.facebook_page_url), this::onFacebookClicked);
        setChangeListener(getString(R.string.norverix_mail), this::onContactClicked);
        setChangeListener(getString(R.string.twitter_account_personal_url), this::onTwitterPersonalClicked);
        setChangeListener(getString(R.string.more_apps_url), this::onMoreAppsClicked);
        setChangeListener(getString(R.string.terms), this::onTermsClicked);
        setChangeListener(getString(R.string.privacy), this::onPrivacyClicked);
        setChangeListener(getString(R.string.version), this::onVersionClicked);
        setSummary(getString(R.string.version), getAppVersion());
    }

    @Override
    public void onChoiceResult(int requestCode, @NonNull ReminderBase item, Intent intent) {
        switch (requestCode) {
            case 2: {
                // The picked item's id is stored as the theme mode that getThemeName reads.
                Preferences.getInstance(requireContext()).setAppTheme(item.getItemId());
                updateThemeSummary();
                themeChanged = true;
                break;
            }
            case 4: {
                Preferences.getInstance(requireContext()).toggleTournamentSilenced(item.getItemId());
                // The entry is found through a Reminder built from the id with empty texts, so the
                // lookup relies on Reminder equality matching that id. Its dismissed flag is then
                // flipped to mirror the stored toggle.
                int index = activeTournaments.indexOf(new Reminder(item.getItemId(), "", ""));
                ((Reminder) activeTournaments.get(index)).toggleDismissed();
                break;
            }
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // After a theme change MainActivity is started instead of just closing the host.
        if (themeChanged) {
            MainActivity.start(requireContext());
        } else {
            this.closeHost();
        }
    }

    private void openRules() {
        // Request code 1 routes this task's progress, result and error back to this fragment's
        // handlers.
        NotificationScheduler.schedule(getDisposables(), 1, this, getStatusBarHeight());
    }

    private void openTournaments() {
        // Request code 3, handled the same way as code 1.
        TournamentTask.execute(getDisposables(), 3, this);
    }

    @Override
    public void onResultReceived(int requestCode, @NonNull Intent intent) {
        super.onResultReceived(requestCode, intent);
        switch (requestCode) {
            case 1: {
                // The indefinite snackbar stays until onResultSet or onError dismisses it.
                snackbar = makeSnackbar(getView(), getString(R.string.loading_rules), BaseTransientBottomBar.LENGTH_INDEFINITE);
                snackbar.show();
                break;
            }
            case 3: {
                snackbar = makeSnackbar(getView(), getString(R.string.loading_tournaments), BaseTransientBottomBar.LENGTH_INDEFINITE);
                snackbar.show();
                break;
            }
        }
    }

    @Override
    public void onError(int requestCode, @NonNull AbstractException ex, Intent intent) {
        super.onError(requestCode, ex, intent);
        // Mapped for both codes but shown only for code 3.
        ErrorInfo errorInfo = ErrorMapper.map(ex, SESSION_ERROR);
        switch (requestCode) {
            case 1: {
                dismissSnackbar();
                // When loading fails, the rules screen still opens, fed from RulesRepository
                // instead of the task result.
                RulesActivity.start(requireContext(), new RulesRepository().getRules());
                break;
            }
            case 3: {
                dismissSnackbar();
                showErrorMessage(errorInfo, getView(), requireContext());
                break;
            }
        }
    }
}
