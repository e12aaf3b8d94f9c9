/*
 * Shows one tournament's details in a TournamentDetailFragment. Because createIntent is private,
 * the intent is built only through createPendingIntent; createIntent stores the id under
 * "tournamentID" and createFragment reads it back.
 */
package com.dortador.norverix.activities.tournaments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.fragment.TournamentDetailFragment;

public class RegisterOnTournamentActivity extends BaseActivity {

    private static Intent createIntent(Context context, int tournamentId) {
        Intent intent = new Intent(context, RegisterOnTournamentActivity.class);

        intent.putExtra("tournamentID", tournamentId);
        // Opening clears the existing task and starts a new one, so this screen becomes the only
        // activity in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    public static PendingIntent createPendingIntent(Context context, int tournamentId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag. The tournament id is the request code,
            // so each tournament has a pending intent of its own.
            return PendingIntent.getActivity(context, tournamentId, createIntent(context, tournamentId), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getActivity(context, tournamentId, createIntent(context, tournamentId), PendingIntent.FLAG_UPDATE_CURRENT);
    }


    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // A missing id gives 0; there is no fallback to the current tournament here.
        int tournamentId = getIntent().getIntExtra("tournamentID", 0);
        return TournamentDetailFragment.newInstance(tournamentId);
    }
}
