/*
 * Opens the general settings in a GeneralSettingsFragment with the toolbar turned on. start
 * launches it in the caller's task with no extras, so the fragment needs no arguments.
 */
package com.dortador.norverix.activities.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.settings.GeneralSettingsFragment;

public class GeneralSettingsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GeneralSettingsActivity.class));
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected Fragment createFragment() {
        return GeneralSettingsFragment.newInstance();
    }
}
