/*
 * Opens a screen hosting CreateGarneNiaFragment; createIntent only names this class and adds no
 * extras, so the fragment is built without arguments.
 */
package com.dortador.norverix.activities.friend.tournaments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.garnenia.CreateGarneNiaFragment;

public class CreateGarneNiaActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateGarneNiaActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return CreateGarneNiaFragment.newInstance();
    }

}
