/*
 * A settings screen for one tournament. On view creation it shows or hides preferences based on
 * whether the signed-in user's id equals the tournament's capacity value and whether the
 * tournament has point systems, then attaches a handler to each preference. The handlers open text
 * input, confirmation, date and point-system dialogs, and their answers arrive through the
 * listener callbacks. Those callbacks enqueue background commands tagged with request codes from
 * the nested Code class. Each command reports progress to onResultReceived, success to onResultSet
 * (local update, analytics, result code for the host) and failure to onError. The tournament,
 * stored result code and tournament id are carried across recreation in the saved-instance bundle.
 */
package app.garnenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import app.drarerio.ui.BaseScreenFragment;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import app.common.AppUtils;
import app.common.ErrorHandler;
import app.error.GarneNiaError;
import app.error.SessionError;
import app.model2.PointSystem;
import app.model2.Tournament;
import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.repository.UserRepository;
import app.launcher.TournamentInfoRequest;
import app.launcher.TournamentJoinRequest;
import app.ui2.AppBarDialog;
import app.ui2.InputDialog;
import app.ui2.PointSystemDialog;
import app.util2.AndroidUtils;
import app.util2.CollectionUtils;
import app.util2.MessageUtils;

import command.BooleanCommand;
import command.DateRangeCommand;
import command.DateScheduleCommand;
import command.IntentCommand;
import command.IntentPayloadCommand;
import command.IntentStringCommand;

import dialogs.AlertDialogFragment;
import dialogs.DatePickerFragment;
import dialogs.TextInputDialogFragment;

import errors.ErrorInfo;
import errors.ErrorMapper;

import java.util.Date;

/**
 * Acts as the listener for every dialog it opens, so each dialog's answer comes back here, routed
 * by the request code passed to show().
 */
public class GarneNiaSettingsFragment extends BaseScreenFragment implements TextInputDialogFragment.TextInputListener, AlertDialogFragment.AlertDialogListener, PointSystemDialog.PointSystemListener, DatePickerFragment.DateListener {
    private UserRepository settingsHelper;
    private Tournament tournament;
    /**
     * Last code accepted by setResultWithIntent. It starts at 0 and is saved and restored with the
     * bundle, so the lock on value 5 survives recreation.
     */
    private int resultCode = 0;
    /**
     * Set by newInstance or restored from the bundle. It is returned by getStatusBarHeight, which
     * passes it as the fourth argument to every command and to the share URL.
     */
    private int tournamentId;

    /**
     * The values are stored in fields rather than fragment arguments, so after recreation they
     * come back only through onSaveInstanceState and onCreate.
     */
    public static GarneNiaSettingsFragment newInstance(Tournament tournament, int tournamentId) {
        GarneNiaSettingsFragment fragment = new GarneNiaSettingsFragment();
        fragment.setTournament(tournament);
        fragment.setTournamentId(tournamentId);
        return fragment;
    }

    /**
     * Lets the caller read the name that onResultSet places under the "name" key when a rename
     * succeeds.
     */
    public static String getNameExtra(Intent intent) {
        return intent.getStringExtra(TournamentSettingsController.Extra.NAME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.getInstance().logSettingsGarneNiaOpen();
        // On first creation the fields already come from newInstance. On recreation they are read
        // back under the same keys onSaveInstanceState writes, with the tournament stored under
        // the ADMIN key.
        if (savedInstanceState != null) {
            tournament = savedInstanceState.getParcelable(TournamentSettingsController.Extra.ADMIN);
            resultCode = savedInstanceState.getInt(TournamentSettingsController.Extra.RESULT_CODE);
            tournamentId = savedInstanceState.getInt(TournamentSettingsController.Extra.TOURNAMENT_ID);
        }
        // Created here because isAdmin reads it in onViewCreated, which runs after onCreate.
        settingsHelper = new UserRepository();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TournamentSettingsController.Extra.ADMIN, tournament);
        outState.putInt(TournamentSettingsController.Extra.RESULT_CODE, resultCode);
        outState.putInt(TournamentSettingsController.Extra.TOURNAMENT_ID, tournamentId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The admin branch exposes editing, deletion, privacy, dates and point system, and always
        // hides quit. The other branch hides all of those and shows quit only for team-based
        // tournaments.
        if (isAdmin()) {
            showPreference(getString(R.string.settings_tournament_change_name_key));
            showPreference(getString(R.string.settings_tournament_change_description_key));
            showPreference(getString(R.string.settings_tournament_delete_tournament_key));
            hidePreference(getString(R.string.quit_tournament));
            showPreference(getString(R.string.settings_tournament_private_key));
            showPreference(getString(R.string.settings_tournament_date_since_key));
            showPreference(getString(R.string.settings_tournament_date_until_key));
            // The point_system preference exists only in the layout chosen when hasPointSystem is
            // true (see getPreferenceResource), so both branches guard the lookup.
            if (hasPointSystem()) {
                showPreference(getString(R.string.point_system));
            }
        } else {
            hidePreference(getString(R.string.settings_tournament_change_name_key));
            hidePreference(getString(R.string.settings_tournament_change_description_key));
            hidePreference(getString(R.string.settings_tournament_delete_tournament_key));
            hidePreference(getString(R.string.settings_tournament_private_key));
            hidePreference(getString(R.string.settings_tournament_date_since_key));
            hidePreference(getString(R.string.settings_tournament_date_until_key));
            if (tournament.isTeamBased()) {
                showPreference(getString(R.string.quit_tournament));
            } else {
                hidePreference(getString(R.string.quit_tournament));
            }
            if (hasPointSystem()) {
                hidePreference(getString(R.string.point_system));
            }
        }
        // The summaries and checkbox are filled from the tournament before listeners are attached.
        // The privacy checkbox is checked from isPublicEvent.
        setSummary(getString(R.string.tournament_admin), tournament.getAdminName());
        setDescriptionSummary(tournament.getOrganizer());
        findCheckBox(getString(R.string.settings_tournament_private_key)).setChecked(tournament.isPublicEvent());
        updatePointSystemSummary();
        // Listeners are attached to every preference whether visible or not. Hidden ones simply
        // cannot be tapped.
        setChangeListener(getString(R.string.settings_tournament_change_name_key), this::onChangeNamePressed);
        setChangeListener(getString(R.string.settings_tournament_change_description_key), this::onChangeDescriptionPressed);
        setChangeListener(getString(R.string.settings_tournament_delete_tournament_key), this::onDeletePressed);
        setChangeListener(getString(R.string.quit_tournament), this::onQuitPressed);
        // Guarded for the same reason as the visibility calls: the key is absent from the layout
        // without point systems.
        if (hasPointSystem()) {
            setChangeListener(getString(R.string.point_system), this::onPointSystemPressed);
        }
        setChangeListener(getString(R.string.settings_tournament_date_since_key), this::onSincePressed);
        setChangeListener(getString(R.string.settings_tournament_date_until_key), this::onUntilPressed);
        setChangeListener(getString(R.string.settings_tournament_private_key), this::onPrivacyPressed);
        setChangeListener(getString(R.string.share), this::onSharePressed);
    }

    @Override
    protected int getPreferenceResource() {
        // Picks the layout from hasPointSystem. This requires the tournament to be set before the
        // base class inflates the preferences.
        return hasPointSystem() ? R.xml.settings_friend_tournament_with_point_systems : R.xml.settings_friend_tournament;
    }

    @Override
    protected String getPreferenceTitle() {
        return Preferences.getInstance(getContext()).getPrefsName();
    }

    private boolean hasPointSystem() {
        // Returns false while the tournament is null or its list is empty per
        // CollectionUtils.isListEmpty, so callers need no null check.
        return tournament != null && !CollectionUtils.isListEmpty(tournament.getPointSystemList());
    }

    @Override
    public void onError(int requestCode, AbstractException error, Intent intent) {
        super.onError(requestCode, error, intent);
        // Maps the failure once and reuses the result for every request code below. Codes not
        // listed in the switch produce no message.
        ErrorInfo errorInfo = ErrorMapper.map(error, SessionError.SESSION_ERROR, GarneNiaError.FRIEND_TOURNAMENT_NOT_EXISTS, GarneNiaError.CANT_DELETE_FRIEND_TOURNAMENT);
        switch (requestCode) {
            case TournamentSettingsController.Code.UPDATE_NAME:
            case TournamentSettingsController.Code.UPDATE_DESCRIPTION:
            case TournamentSettingsController.Code.LEAVE_FRIEND_TOURNAMENT:
            case TournamentSettingsController.Code.DELETE_TOURNAMENT:
            case TournamentSettingsController.Code.UPDATE_POINT_SYSTEM:
            case TournamentSettingsController.Code.UPDATE_START:
            case TournamentSettingsController.Code.UPDATE_END:
                showError(errorInfo);
                break;
            // The tournament's privacy value changes only on success in onResultSet, so
            // re-applying it here reverts a checkbox the user already toggled.
            case TournamentSettingsController.Code.UPDATE_PUBLIC:
                findCheckBox(getString(R.string.settings_tournament_private_key)).setChecked(tournament.isPublicEvent());
                showError(errorInfo);
                break;
        }
    }

    private void showError(ErrorInfo error) {
        ErrorHandler.showErrorMessage(error, getView(), requireContext());
        // If the mapped error is a session error, the dialog's answer returns to onResult under
        // SESSION_ERROR.
        ErrorHandler.showSessionErrorDialog(requireContext(), error, getChildFragmentManager(), TournamentSettingsController.Code.SESSION_ERROR);
    }

    @Override
    public void onResult(int requestCode, int result, Intent intent) {
        // Confirmation and session dialogs act only on result 0. Any other code falls through to
        // onTextResult, which handles NEW_NAME and NEW_DESCRIPTION and ignores the rest.
        switch (requestCode) {
            case TournamentSettingsController.Code.SESSION_ERROR:
                if (result == 0) {
                    AppUtils.logoutAndOpenLogin(requireContext());
                }
                break;
            case TournamentSettingsController.Code.CONFIRM_TOURNAMENT_DELETE:
                if (result == 0) {
                    confirmDelete();
                }
                break;
            case TournamentSettingsController.Code.CONFIRM_LEAVE_TOURNAMENT:
                if (result == 0) {
                    leaveTournament();
                }
                break;
            default:
                // The text input dialogs answer through this same listener method.
                onTextResult(requestCode, result, intent);
                break;
        }
    }

    @Override
    public void onResultReceived(int requestCode, Intent intent) {
        super.onResultReceived(requestCode, intent);
        switch (requestCode) {
            case TournamentSettingsController.Code.UPDATE_NAME:
                // The third argument, -2, is passed straight to MessageUtils as the snackbar
                // duration.
                MessageUtils.showSnackbar(getView(), getString(R.string.updating_name), -2);
                break;
            case TournamentSettingsController.Code.LEAVE_FRIEND_TOURNAMENT:
                MessageUtils.showSnackbar(getView(), getString(R.string.leaving_friend_tournament));
                break;
            case TournamentSettingsController.Code.DELETE_TOURNAMENT:
                MessageUtils.showSnackbar(getView(), getString(R.string.deleting_friend_tournament));
                break;
            case TournamentSettingsController.Code.UPDATE_PUBLIC:
                MessageUtils.showSnackbar(getView(), getString(R.string.updating_privacy));
                break;
            case TournamentSettingsController.Code.UPDATE_START:
            case TournamentSettingsController.Code.UPDATE_END:
                MessageUtils.showSnackbar(getView(), getString(R.string.updating_friend_tournament));
                break;
            case TournamentSettingsController.Code.UPDATE_POINT_SYSTEM:
                MessageUtils.showSnackbar(getView(), getString(R.string.updating_point_system));
                break;
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent intent) {
        super.onResultSet(requestCode, intent);
        switch (requestCode) {
            // The new name is not shown on this screen. It goes to the host as result code 3 with
            // the name under the NAME extra, read back by getNameExtra.
            case TournamentSettingsController.Code.UPDATE_NAME:
                MessageUtils.showSnackbar(getView(), getString(R.string.name_update));
                Intent result = new Intent();
                result.putExtra(TournamentSettingsController.Extra.NAME, IntentCommand.fromIntent(intent).getDescription());
                // Routed through the override below, so it is dropped once resultCode is 5.
                setResultWithIntent(3, result);
                break;
            case TournamentSettingsController.Code.UPDATE_DESCRIPTION:
                MessageUtils.showSnackbar(getView(), getString(R.string.name_update));
                // The summary is updated from the command's returned value rather than the text
                // the user typed.
                setDescriptionSummary(IntentStringCommand.fromIntent(intent).getOrganizer());
                break;
            case TournamentSettingsController.Code.LEAVE_FRIEND_TOURNAMENT:
                // Leaving finishes with code 4 and deleting with code 2, and both then close the
                // host screen.
                finishWithCode(4);
                AnalyticsLogger.getInstance().logGarneNiaLeave();
                closeHost();
                break;
            case TournamentSettingsController.Code.DELETE_TOURNAMENT:
                AnalyticsLogger.getInstance().logGarneNiaDelete();
                finishWithCode(2);
                closeHost();
                break;
            case TournamentSettingsController.Code.UPDATE_PUBLIC:
                MessageUtils.showSnackbar(getView(), getString(R.string.privacy_updated));
                // The new value is taken from the command's reply, not flipped locally. The
                // checkbox is then re-synced to it.
                tournament.setPublicEvent(BooleanCommand.fromIntent(intent).isPublicEvent());
                AnalyticsLogger.getInstance().logUpdateGarneNiaPrivacy(tournament.isPublicEvent());
                findCheckBox(getString(R.string.settings_tournament_private_key)).setChecked(tournament.isPublicEvent());
                finishWithCode(5);
                break;
            case TournamentSettingsController.Code.UPDATE_START:
                MessageUtils.showSnackbar(getView(), getString(R.string.updated_friend_tournament));
                AnalyticsLogger.getInstance().logChangeCountSince();
                finishWithCode(5);
                break;
            case TournamentSettingsController.Code.UPDATE_END:
                MessageUtils.showSnackbar(getView(), getString(R.string.updated_friend_tournament));
                AnalyticsLogger.getInstance().logChangeCountUntil();
                finishWithCode(5);
                break;
            case TournamentSettingsController.Code.UPDATE_POINT_SYSTEM:
                MessageUtils.showSnackbar(getView(), getString(R.string.point_system_updated));
                // Stores the point system returned by the command and refreshes the summary via
                // updatePointSystemSummary.
                tournament.setPointSystem(IntentPayloadCommand.fromIntent(intent).getPointSystem());
                AnalyticsLogger.getInstance().logChangePointSystem(tournament.getPointSystem());
                updatePointSystemSummary();
                finishWithCode(5);
                break;
        }
    }

    // Once result 5 is stored, later results no longer replace it.
    @Override
    protected void setResultWithIntent(int requestCode, Intent data) {
        // Example: after setResultWithIntent(5, a), a later setResultWithIntent(3, b) leaves
        // resultCode at 5 and never calls super, so intent b is not set.
        if (resultCode != 5) {
            resultCode = requestCode;
            super.setResultWithIntent(requestCode, data);
        }
    }

    private boolean onPrivacyPressed(Preference preference) {
        // Requests the opposite of the current privacy value. The tournament keeps the old value
        // until onResultSet receives the reply.
        BooleanCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_PUBLIC, this, getStatusBarHeight(), tournament.getId(), !tournament.isPublicEvent(), getSessionValue());
        return true;
    }

    private boolean onSharePressed(Preference preference) {
        AnalyticsLogger.getInstance().logShareGarneNia();
        // The link is built from getStatusBarHeight and the tournament id, then inserted with the
        // tournament's description into the share message.
        String url = AppUtils.getGarneNiaShareUrl(requireContext(), getStatusBarHeight(), tournament.getId());
        AndroidUtils.openIntent(AndroidUtils.createShareIntent(getString(R.string.friend_tournament_share_message, tournament.getDescription(), url), getString(R.string.share)), requireContext());
        return true;
    }

    private boolean onUntilPressed(Preference preference) {
        // Preselects the current end date. The chosen date comes back to onDateSelected under
        // DATE_END.
        new DatePickerFragment.Builder().setDate(tournament.getEndDate()).show(getChildFragmentManager(), TournamentSettingsController.Code.DATE_END);
        return true;
    }

    private boolean onSincePressed(Preference preference) {
        // Preselects the current start date. The chosen date comes back to onDateSelected under
        // DATE_START.
        new DatePickerFragment.Builder().setDate(tournament.getStartDate()).show(getChildFragmentManager(), TournamentSettingsController.Code.DATE_START);
        return true;
    }

    private boolean onPointSystemPressed(Preference preference) {
        // Offers the tournament's point-system list. The choice arrives in onPointSystemSelected,
        // which does not check a request code.
        new PointSystemDialog.PointSystemDialogBuilder().setTitle(getString(R.string.point_system)).setPointSystems(tournament.getPointSystemList()).show(getChildFragmentManager(), TournamentSettingsController.Code.BY_POINT_SYSTEM);
        return true;
    }

    private boolean onQuitPressed(Preference preference) {
        // The answer returns to onResult under CONFIRM_LEAVE_TOURNAMENT, and leaveTournament runs
        // only on result 0.
        new AppBarDialog.AppBarDialogBuilder().setTitle(getString(R.string.quit_tournament)).setMessage(getString(R.string.confirm_leave_friend_tournament)).setPositiveText(getString(R.string.leave)).setNegativeText(getString(R.string.cancel)).show(getChildFragmentManager(), TournamentSettingsController.Code.CONFIRM_LEAVE_TOURNAMENT);
        return true;
    }

    private boolean onDeletePressed(Preference preference) {
        // The answer returns to onResult under CONFIRM_TOURNAMENT_DELETE, and confirmDelete runs
        // only on result 0.
        new AppBarDialog.AppBarDialogBuilder().setTitle(getString(R.string.delete_tournament)).setMessage(getString(R.string.confirm_delete_friend_tournament)).setPositiveText(getString(R.string.delete)).setNegativeText(getString(R.string.cancel)).show(getChildFragmentManager(), TournamentSettingsController.Code.CONFIRM_TOURNAMENT_DELETE);
        return true;
    }

    private boolean onChangeDescriptionPressed(Preference preference) {
        // Prefilled with getOrganizer, the same value setDescriptionSummary shows.
        new InputDialog.InputDialogBuilder().setTitle(getString(R.string.change_description)).setHint(getString(R.string.friend_tournament)).setText(tournament.getOrganizer()).show(getChildFragmentManager(), TournamentSettingsController.Code.NEW_DESCRIPTION);
        return true;
    }

    private boolean onChangeNamePressed(Preference preference) {
        // Prefilled with getDescription. The entered text is sent as the new name.
        new InputDialog.InputDialogBuilder().setTitle(getString(R.string.change_name)).setHint(getString(R.string.friend_tournament)).setText(tournament.getDescription()).show(getChildFragmentManager(), TournamentSettingsController.Code.NEW_NAME);
        return true;
    }

    @Override
    public void onPointSystemSelected(PointSystem pointSystem) {
        // Sends the selected system. The tournament is updated only when the command succeeds.
        IntentPayloadCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_POINT_SYSTEM, this, getStatusBarHeight(), tournament.getId(), getSessionValue(), pointSystem);
    }

    private void onTextResult(int requestCode, int result, Intent intent) {
        switch (requestCode) {
            case TournamentSettingsController.Code.NEW_NAME:
                // Only result 1 applies the typed text. Any other result leaves the tournament
                // unchanged.
                if (result == 1) {
                    updateName(TextInputDialogFragment.getResultText(intent));
                }
                break;
            case TournamentSettingsController.Code.NEW_DESCRIPTION:
                if (result == 1) {
                    updateDescription(TextInputDialogFragment.getResultText(intent));
                }
                break;
        }
    }

    @Override
    public void onDateSelected(int requestCode, Date date) {
        // Request codes other than DATE_START and DATE_END are ignored.
        switch (requestCode) {
            case TournamentSettingsController.Code.DATE_START:
                pickStartDate(date);
                break;
            case TournamentSettingsController.Code.DATE_END:
                pickEndDate(date);
                break;
        }
    }

    private void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    @Override
    public int getStatusBarHeight() {
        // Returns the id given to newInstance. Every command and the share URL receive this value.
        return tournamentId;
    }

    private void confirmDelete() {
        // Reached only after confirmation. The DELETE_TOURNAMENT code routes the reply to the
        // matching cases in onResultSet and onError.
        TournamentJoinRequest.start(getDisposables(), TournamentSettingsController.Code.DELETE_TOURNAMENT, this, getStatusBarHeight(), tournament.getId(), getSessionValue());
    }

    private boolean isAdmin() {
        // Compares the tournament's capacity value with the id of the user built from stored
        // preferences. Requires the tournament to be non-null.
        return tournament.getCapacity() == settingsHelper.buildUserSettingsFromPrefs(getContext()).getId();
    }

    private void updateName(String name) {
        IntentCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_NAME, this, getStatusBarHeight(), tournament.getId(), name, getSessionValue());
    }

    private void updateDescription(String description) {
        IntentStringCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_DESCRIPTION, this, getStatusBarHeight(), tournament.getId(), description, getSessionValue());
    }

    private void updatePointSystemSummary() {
        if (hasPointSystem()) {
            // Skipped when there is no point-system list, matching the layout that lacks the
            // preference.
            setSummary(getString(R.string.point_system), tournament.getPointSystem().getName());
        }
    }

    private void pickEndDate(Date date) {
        // The end date is sent under UPDATE_END. On success the screen shows a message and
        // finishes with code 5, without touching the local tournament.
        DateRangeCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_END, this, getStatusBarHeight(), tournament.getId(), date, getSessionValue());
    }

    private void pickStartDate(Date date) {
        // The start date is sent under UPDATE_START and is handled like the end date on success.
        DateScheduleCommand.enqueue(getDisposables(), TournamentSettingsController.Code.UPDATE_START, this, getStatusBarHeight(), tournament.getId(), date, getSessionValue());
    }

    private void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    private void leaveTournament() {
        // The LEAVE_FRIEND_TOURNAMENT code routes the reply to the leave cases in
        // onResultReceived, onResultSet and onError.
        TournamentInfoRequest.start(getDisposables(), TournamentSettingsController.Code.LEAVE_FRIEND_TOURNAMENT, this, getStatusBarHeight(), tournament.getId(), getSessionValue());
    }

    private void showPreference(String key) {
        findPreference(key).setVisible(true);
    }

    private void hidePreference(String key) {
        findPreference(key).setVisible(false);
    }

    private void setDescriptionSummary(String description) {
        setSummary(getString(R.string.settings_tournament_change_description_key), description);
    }

    /**
     * Code values are request codes for dialogs and commands, separate from the host result codes
     * 2 to 5 used by finishWithCode and setResultWithIntent. They must stay unique, because
     * onResult forwards any unlisted code to onTextResult.
     */
    private static class TournamentSettingsController {
        static class Code {
            static final int NEW_NAME = 1;
            static final int UPDATE_NAME = 2;
            static final int DELETE_TOURNAMENT = 3;
            static final int LEAVE_FRIEND_TOURNAMENT = 4;
            static final int CONFIRM_TOURNAMENT_DELETE = 5;
            static final int CONFIRM_LEAVE_TOURNAMENT = 6;
            static final int SESSION_ERROR = 7;
            static final int BY_POINT_SYSTEM = 8;
            static final int UPDATE_POINT_SYSTEM = 9;
            static final int UPDATE_PUBLIC = 10;
            static final int NEW_DESCRIPTION = 11;
            static final int UPDATE_DESCRIPTION = 12;
            static final int UPDATE_START = 13;
            static final int UPDATE_END = 14;
            static final int DATE_START = 15;
            static final int DATE_END = 16;
        }

        /**
         * Keys shared by the saved-instance bundle and the result intent built for a rename.
         */
        static class Extra {
            static final String NAME = "name";
            static final String ADMIN = "admin";
            static final String RESULT_CODE = "resultCode";
            static final String TOURNAMENT_ID = "tournamentID";
        }
    }
}
