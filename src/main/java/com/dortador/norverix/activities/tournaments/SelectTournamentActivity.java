/*
 * Lets the user pick a tournament from a TournamentListFragment built from a ResultPage2 profile
 * and a featured id, with SelectTournamentLinkHandler as presenter. putExtras writes both extras
 * and createFragment reads them back under the same keys. Closing either moves on to the main
 * screen or ends the session, depending on the stored login state.
 */
package com.dortador.norverix.activities.tournaments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortador.norverix.R;
import com.dortador.norverix.activities.MainActivity;

import app.repository.Preferences;
import app.repository.UserRepository;

import app.model2.ResultPage2;

import app.base.BaseActivity;

import presenter.BasePresenter;

import app.links.SelectTournamentLinkHandler;

import app.fragment.TournamentListFragment;

public class SelectTournamentActivity extends BaseActivity {

    public static void putExtras(final Intent intent, final ResultPage2 profile, int featuredId) {
        intent.putExtra("profile", profile);
        intent.putExtra("featured", featuredId);
    }

    public static void start(Context context, ResultPage2 profile) {
        Intent intent = new Intent(context, SelectTournamentActivity.class);
        // start always passes 0 as the featured id, which is also the default createFragment uses
        // when the extra is absent.
        putExtras(intent, profile, 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SelectTournamentLinkHandler();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCloseRequested() {
        // A logged-in user goes to MainActivity; otherwise the stored session is cleared and this
        // screen finishes, and when it was opened through start, which cleared the task, nothing
        // is left beneath it.
        if (Preferences.getInstance(getActivityContext()).isLoggedIn()) {
            MainActivity.start(getBaseContext());
        } else {
            new UserRepository().clearUserSession(getActivityContext());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        ResultPage2 profile = getIntent().getParcelableExtra("profile");
        int featuredId = this.getIntent().getIntExtra("featured", 0);
        return TournamentListFragment.newInstance(profile, featuredId);
    }
}
