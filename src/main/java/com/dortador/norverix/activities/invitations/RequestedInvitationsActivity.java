/*
 * Lists the invites for one GarneNia in a GarneNiaInvitesFragment. createIntent stores the id
 * under "garneNiaID" and createFragment reads it back, passing -1 when the extra is absent, as
 * with an intent built without createIntent.
 */
package com.dortador.norverix.activities.invitations;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.invitation.ui.GarneNiaInvitesFragment;

public class RequestedInvitationsActivity extends BaseActivity {

    public static Intent createIntent(Context context, int garneNiaID) {
        Intent intent = new Intent(context, RequestedInvitationsActivity.class);
        intent.putExtra("garneNiaID", garneNiaID);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        int garneNiaID = getIntent().getIntExtra("garneNiaID", -1);

        return GarneNiaInvitesFragment.newInstance(garneNiaID);
    }
}
