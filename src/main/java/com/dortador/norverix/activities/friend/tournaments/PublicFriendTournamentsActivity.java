/*
 * Opens a screen hosting PublicFriendTournamentsFragment; the intent carries no extras, so the
 * fragment is built without arguments and BaseActivity's defaults are not overridden.
 */
package com.dortador.norverix.activities.friend.tournaments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.garnenia.PublicFriendTournamentsFragment;

public class PublicFriendTournamentsActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PublicFriendTournamentsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return PublicFriendTournamentsFragment.newInstance();
    }
}
