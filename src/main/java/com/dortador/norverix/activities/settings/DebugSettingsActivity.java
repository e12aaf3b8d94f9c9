/*
 * Opens the debug settings in a DebugSettingsFragment; start launches it in the caller's task with
 * no extras, keeping BaseActivity's default drawer and toolbar.
 */
package com.dortador.norverix.activities.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.settings.DebugSettingsFragment;

public class DebugSettingsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugSettingsActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return DebugSettingsFragment.newInstance();
    }
}
