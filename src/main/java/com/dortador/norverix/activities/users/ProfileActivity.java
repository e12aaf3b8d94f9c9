/*
 * Builds intents that open the profile screen with a user ID and a tournament ID as extras, and
 * turns those extras back into a ProfileFragment when the base activity asks for its fragment. It
 * also supplies a ProfileLinkHandler as presenter and switches the drawer off.
 */
package com.dortador.norverix.activities.users;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import presenter.BasePresenter;
import app.links.ProfileLinkHandler;
import app.profile.ProfileFragment;

public class ProfileActivity extends BaseActivity {

    public static Intent createIntent(Context context, int userID, int tournamentID) {
        Intent intent = new Intent(context, ProfileActivity.class);
        ProfileActivity.putExtras(intent, userID, tournamentID);
        return intent;
    }

    /**
     * The "userID" and "tournamentID" keys written here must match the keys read in
     * createFragment, or the fragment silently gets the defaults.
     */
    public static void putExtras(Intent intent, int userID, int tournamenID) {
        intent.putExtra("userID", userID);
        intent.putExtra("tournamentID", tournamenID);
    }

    public static void start(Context context, int userID, int tournamenID) {
        Intent intent = ProfileActivity.createIntent(context, userID, tournamenID);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ProfileLinkHandler();
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // Missing extras fall back to -1 for the user and to getCurrentTournamentId() for the
        // tournament, so start(ctx, 42, 7) yields newInstance(42, 7).
        return ProfileFragment.newInstance(getIntent().getIntExtra("userID", -1), getIntent().getIntExtra("tournamentID", getCurrentTournamentId()));
    }
}
