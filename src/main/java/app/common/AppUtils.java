/*
 * Static helpers shared across screens. They read ids and the session from the Preferences
 * singleton, format ints with a dash for -1, pick a language code, apply the stored night mode,
 * and show update and rating dialogs through AppBarDialog. The class keeps no state of its own.
 * Each preference read calls Preferences.getInstance(context) afresh, so results follow whatever
 * was last stored. Logging out clears the session through UserRepository before the login screen
 * starts.
 */
package app.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.login.LoginActivity;

import app.repository.Preferences;
import app.repository.UserRepository;
import app.ui2.AppBarDialog;
import app.util2.AndroidUtils;
import app.util2.LocaleUtils;

public abstract class AppUtils {

    /**
     * Validity is tested on result, but realResult is the value shown. For example, (3, -1) gives
     * "-" and (3, 0) gives "3".
     */
    public static String formatScoreOrDash(int realResult, int result) {
        return isValid(result) ? String.valueOf(realResult) : "-";
    }

    public static String getGarneNiaShareUrl(Context context, int userId, int userTournamentId) {
        return context.getString(R.string.friend_tournament_share_url, userId, userTournamentId);
    }

    public static String getLanguageCode() {
        return LocaleUtils.isSpanishLanguage() ? "ES" : "EN";
    }

    /**
     * Returns the league id stored in Preferences.
     */
    public static int getStoredMatchCount(Context context) {
        return Preferences.getInstance(context).getLeagueId();
    }

    /**
     * Returns the person id stored in Preferences.
     */
    public static int getStoredRank(Context context) {
        return Preferences.getInstance(context).getPersonId();
    }

    /**
     * Gives the same result as formatValidId. -1 gives "-", and every other value, including 0 and
     * other negatives, gives its decimal text.
     */
    public static String formatIdOrDash(int userId) {
        return isValid(userId) ? String.valueOf(userId) : "-";
    }

    public static String formatValidId(int userId) {
        return isNotMinusOne(userId) ? String.valueOf(userId) : "-";
    }

    /**
     * Returns the tournament id stored in Preferences.
     */
    public static int getStoredStatus(Context context) {
        return Preferences.getInstance(context).getTournamentId();
    }

    /**
     * Returns the stored user session string.
     */
    public static String getStoredToken(Context context) {
        return Preferences.getInstance(context).getUserSession();
    }

    public static void openPlayStoreListing(Context context) {
        AndroidUtils.openIntent(AndroidUtils.createUrlIntent("https://play.google.com/store/apps/details?id=com.example.app"), context);
    }

    public static boolean isSpecialCode(int code) {
        return code == -99;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * -1 is the only value counted as invalid, so 0 and other negatives pass.
     */
    public static boolean isValid(int value) {
        return isNotMinusOne(value);
    }

    private static boolean isNotMinusOne(int planId) {
        return -1 != planId;
    }

    public static boolean isOne(int value) {
        return 1 == value;
    }

    public static void logoutAndOpenLogin(Context context) {
        // The session is cleared before the login screen starts, so that screen opens with no
        // stored session.
        new UserRepository().clearUserSession(context);
        LoginActivity.start(context);
    }

    public static void applyNightMode(Context context) {
        // Stored theme values other than 1, 2 and 3 follow the system setting.
        switch (Preferences.getInstance(context).getAppTheme()) {
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case 3:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }

    public static void showUpdateDialog(Context context, FragmentManager fragmentManager, int requestCode) {
        // The dialog shows when the installed version code is at or below the remote threshold.
        // For example, code 40 with threshold 40 shows it, and with threshold 39 it does not. When
        // the remote value is unset, the threshold is -2, which keeps the dialog hidden for any
        // version code above -2.
        if (AndroidUtils.getVersionCode(context) <= RemoteConfigHelper.getForceUpdateVersion()) {
            // Cancel is disabled and no negative button is set, so the positive store action is
            // the only button offered.
            new AppBarDialog.AppBarDialogBuilder()
                    .setTitle(context.getString(R.string.update_the_app))
                    .setMessage(context.getString(R.string.update_the_app_message))
                    .setPositiveText(context.getString(R.string.go_to_play_store))
                    .setAllowsCancel(false)
                    .show(fragmentManager, requestCode);
        }
    }

    /**
     * The counter rises by one per call until it reaches 5, e.g. from 0 to 5 over five calls, and
     * then stays at 5. From then on the dialog shows on every call where isRateAppShown returns
     * false.
     */
    public static void showRateDialog(Context context, FragmentManager fragmentManager, int requestCode) {
        int counter = Preferences.getInstance(context).getRateAppCounter();
        // counter is read once, so the show check and the increment below both work from the same
        // stored value.
        if (counter == 5 && !Preferences.getInstance(context).isRateAppShown()) {
            new AppBarDialog.AppBarDialogBuilder()
                    .setTitle(context.getString(R.string.rate_app_title))
                    .setMessage(context.getString(R.string.rate_app_message))
                    .setAllowsCancel(true)
                    .setPositiveText(context.getString(R.string.rate_it))
                    .setNegativeText(context.getString(R.string.cancel))
                    .show(fragmentManager, requestCode);
            // Marking the dialog as shown stops later calls that find the counter at 5 from
            // showing it again.
            Preferences.getInstance(context).markRateAppShown();
        }

        // At exactly 5 the counter is left alone. A stored value above 5, such as 7, keeps rising
        // to 8, 9 and so on and never equals 5 again, so the dialog is not shown.
        if (counter < 5 || counter > 5) {
            Preferences.getInstance(context).setRateAppCounter(counter + 1);
        }
    }

}
