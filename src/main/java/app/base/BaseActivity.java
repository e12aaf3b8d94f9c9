/*
 * Base activity for the app's screens: it applies night mode before the parent onCreate and sets
 * the status bar color and task description. It returns AppUtils.getStoredStatus as the current
 * tournament id and records request errors after the parent handles them.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;

import com.dortador.androidrz.exceptions.AbstractException;
import com.dortador.norverix.R;

import app.common.AppUtils;
import app.common.RemoteConfigHelper;
import app.core.RequestActivity;
import app.util2.AndroidUtils;

public abstract class BaseActivity extends RequestActivity {

    protected int getCurrentTournamentId() {
        return AppUtils.getStoredStatus(getActivityContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so the mode is set before the parent builds the activity.
        AppUtils.applyNightMode(this);

        super.onCreate(savedInstanceState);

        AndroidUtils.setStatusBarColor(this, R.color.colorPrimaryDark);
        AndroidUtils.setTaskDescription(this, R.string.app_name, R.drawable.norverix_logo, R.color.colorPrimaryDark);
    }

    @Override
    public void onError(int requestCode, AbstractException exception, Intent extras) {
        super.onError(requestCode, exception, extras);
        RemoteConfigHelper.recordException(exception);
    }
}
