/*
 * Shows one GarneNia in a GarneNiaFragment, with a GarneNiaLinkHandler as presenter. createIntent
 * and putExtras write the id and page number into the intent, and createFragment reads them back
 * with defaults. putExtras is public so that an intent built elsewhere can be filled with the same
 * keys.
 */
package com.dortador.norverix.activities.friend.tournaments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import presenter.BasePresenter;

import app.links.GarneNiaLinkHandler;

import app.garnenia.GarneNiaFragment;

public class GarneNiaActivity extends BaseActivity {

    public static Intent createIntent(Context context, int garneNiaID, int tablePage) {
        final Intent intent = new Intent(context, GarneNiaActivity.class);
        putExtras(intent, garneNiaID, tablePage);
        return intent;
    }

    public static void putExtras(final Intent intent, int garneNiaID, int tablePage) {
        intent.putExtra("garneNiaID", garneNiaID);
        // The page number is stored under the "tournamentID" key, and createFragment reads it from
        // that key too, so both must change together.
        intent.putExtra("tournamentID", tablePage);
    }

    public static void start(Context context, int garneNiaID, int tablePage) {
        Intent intent = createIntent(context, garneNiaID, tablePage);
        intent.putExtra("landing", true);
        // The landing flag is set only here, and the new task replaces any existing one, so this
        // screen becomes the root of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new GarneNiaLinkHandler();
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        final int garneNiaID = getIntent().getIntExtra("garneNiaID", -1);
        final int tablePage = getIntent().getIntExtra("tournamentID", getCurrentTournamentId());
        final boolean landing = getIntent().getBooleanExtra("landing", false);

        return GarneNiaFragment.newInstance(tablePage, garneNiaID, landing);
    }
}
