/*
 * Opens the settings screen for a Tournament passed as a Parcelable under "admin", plus a page
 * number under "tournamentID". createFragment unpacks both and falls back to the current
 * tournament id when no number was given.
 */
package com.dortador.norverix.activities.friend.tournaments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.model2.Tournament;

import app.garnenia.GarneNiaSettingsFragment;

public class GarneNiaSettingsActivity extends BaseActivity {

    public static Intent createIntent(Context context, Tournament admin, int tablePage) {
        Intent intent = new Intent(context, GarneNiaSettingsActivity.class);
        intent.putExtra("admin", admin);
        intent.putExtra("tournamentID", tablePage);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Tournament admin = getIntent().getParcelableExtra("admin");
        int tournamentID = getIntent().getIntExtra("tournamentID", getCurrentTournamentId());
        return GarneNiaSettingsFragment.newInstance(admin, tournamentID);
    }
}
