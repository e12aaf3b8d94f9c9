/*
 * Opens a screen hosting InvitationsFragment. createIntent adds no extras, so the fragment is
 * built without arguments and the activity keeps BaseActivity's default setup.
 */
package com.dortador.norverix.activities.invitations;

import app.invitation.ui.InvitationsFragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

public class InvitationsActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, InvitationsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return InvitationsFragment.newInstance();
    }
}
