/*
 * Main screen with a bottom navigation bar whose four items swap fragments in; Back returns to the
 * home fragment. onCreate applies theme and night mode before super.onCreate, creates notification
 * channels and styles the status bar and task entry. A logged-out user is sent to LoginActivity.
 * Otherwise it registers the Crashlytics user, may load an ad, offers the update and rate dialogs
 * and asks for notification permission. Dialog results arrive in onResult (codes 2 and 3) and
 * onResultSet (code 1 clears the Firebase token), and onResume checks for updates outside debug
 * builds.
 */
package com.dortador.norverix.activities;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.AppUtils;
import app.common.RemoteConfigHelper;
import app.garnenia.FriendTournamentsFragment;
import app.drarerio.ui.DrarerioFragment;
import app.repository.AnalyticsLogger;
import app.repository.Preferences;
import app.repository.NotificationHelper;
import app.screens.SettingsFragment;
import app.util2.AndroidUtils;

import com.google.android.material.navigation.NavigationBarView;
import com.dortador.norverix.R;
import com.dortador.norverix.activities.login.LoginActivity;

import dialogs.AlertDialogFragment;

import app.base.BaseActivity;

import fragments.RankingPagerFragment;

import ads.AdLoader;

import updates.UpdateManager;

public class MainActivity extends BaseActivity implements
        AlertDialogFragment.AlertDialogListener {

    /**
     * NEW_TASK with CLEAR_TASK wipes the existing task so this activity becomes its only one, and
     * it allows starting from a non-activity context.
     */
    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static PendingIntent createPendingIntent(
            Context context) {
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_MUTABLE is used
        // there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent
                    .getActivity(context, 0,
                            createIntent(context),
                            PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent
                    .getActivity(context, 0,
                            createIntent(context),
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * The value AdLoader receives as the tournament id comes from AppUtils.getStoredStatus.
     */
    private int getTournamentId() {
        return AppUtils.getStoredStatus(getActivityContext());
    }

    @Override
    protected int getItemIconColor() {
        return R.color.bottom_navigation_icon_state_color;
    }

    @Override
    protected int getMenuResource() {
        return R.menu.activity_bottom_navigation;
    }

    @Override
    protected int getItemTextColor() {
        return R.color.bottom_navigation_icon_state_color;
    }

    private void setupNavigation(Preferences preferences) {
        getBottomNavigationView().setLabelVisibilityMode(NavigationBarView
                .LABEL_VISIBILITY_LABELED);

        // An ad is requested only when a Firebase token is stored and the user is logged in;
        // getFirebaseToken must not return null, since isEmpty is called on it first.
        if (!preferences.getFirebaseToken().isEmpty() && preferences.isLoggedIn()) {
            showAd(preferences.getFirebaseToken());
        }

        // 2 and 3 are request codes, and onResult uses the same numbers to tell the update dialog
        // from the rate dialog.
        AppUtils.showUpdateDialog(getActivityContext(), getSupportFragmentManager(),
                2);
        AppUtils.showRateDialog(getActivityContext(), getSupportFragmentManager(), 3);
    }

    private void requestNotificationPermission() {
        // Para versiones de 13 (Tiramisu) en adelante, solicitar permisos
        if (AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            // Asks only when the permission is not yet granted, so users who already allowed it
            // see no system dialog.
            if (ContextCompat.checkSelfPermission(getActivityContext(),
                    Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.POST_NOTIFICATIONS
                }, 101);
            }
        }
    }

    private void showAd(String token) {
        AdLoader.loadAd(getHostActivity(), 1, this,
                getTournamentId(), token, AppUtils.getStoredToken(getActivityContext()),
                AndroidUtils.getDeviceInfo(getActivityContext()));
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known item replaces the shown fragment and returns true, so the bar marks it
        // selected; unknown ids return false and leave the selection as it was.
        switch (item.getItemId()) {
            case R.id.drarerio:
                showFragment(DrarerioFragment.newInstance());
                break;
            case R.id.ranking:
                showFragment(RankingPagerFragment.newInstance());
                break;
            case R.id.friend_tournaments:
                showFragment(FriendTournamentsFragment.newInstance());
                break;
            case R.id.account:
                showFragment(SettingsFragment.newInstance());
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // For both dialogs, a resultCode of 0 (the accept button) opens the Play Store listing. The
        // rate dialog first logs the acceptance.
        switch (requestCode) {
            case 2:
                if (resultCode == 0) {
                    AppUtils.openPlayStoreListing(getActivityContext());
                }
                break;
            case 3:
                if (resultCode == 0) {
                    AnalyticsLogger.getInstance().logRateAppDialogAccept();
                    AppUtils.openPlayStoreListing(getActivityContext());
                }
                break;
            default:
                // Intentionally blank
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing Back on any other tab returns to the home fragment. The activity is left only
        // when DrarerioFragment is already showing.
        if (!isFragmentShown(DrarerioFragment.class.getName())) {
            showHomeFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and night mode are set before super.onCreate so that views created during it use
        // them.
        setTheme(R.style.AppTheme);
        AppUtils.applyNightMode(this);

        super.onCreate(savedInstanceState);

        Preferences preferences = Preferences.getInstance(getActivityContext());

        // Create app notifications channels
        NotificationHelper.createNotificationChannels(getBaseContext());
        NotificationHelper.subscribeToAppTopic();

        AndroidUtils
                .setStatusBarColor(this, R.color.colorPrimaryDark);

        AndroidUtils.setTaskDescription(this,
                R.string.app_name, R.drawable.norverix_logo, R.color.colorPrimaryDark);

        // A logged-out user gets none of the navigation setup, ad, dialogs or permission request,
        // and this method does not finish the activity.
        if (!preferences.isLoggedIn()) {
            LoginActivity.start(getBaseContext());
        } else {
            // Firebase and Crashlytics user
            RemoteConfigHelper.setCrashlyticsUser(preferences
                    .getUserId(), preferences.getUserName(),
                    preferences.getTournamentId());

            setupNavigation(preferences);
            requestNotificationPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Chequea las actualizaciones disponibles y procede
        // con la actualización si se encuentra una actualización disponible.
        if (!AndroidUtils.isDebug()) {
            // Runs on every resume, including returns from other apps, not only at launch.
            UpdateManager
                    .getInstance().checkForUpdates(this);
        }
    }

    @Override
    public void onResultSet(int requestCode, Intent data) {
        // super handles the result first. Case 1 then falls through into the empty default, which
        // has no effect.
        super.onResultSet(requestCode, data);
        switch (requestCode) {
            case 1:
                Preferences.getInstance(getActivityContext()).clearFirebaseToken();
            default:
                // Intentionally blank
        }
    }
}
