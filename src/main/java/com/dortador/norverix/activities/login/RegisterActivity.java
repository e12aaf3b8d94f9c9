/*
 * Opens the registration screen in a RegisterFragment; unlike LoginActivity.start, start here
 * keeps the current task, so back returns to the calling screen.
 */
package com.dortador.norverix.activities.login;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.auth.RegisterFragment;

public class RegisterActivity extends BaseActivity {

    public static void start(Context context) {
        final Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        return RegisterFragment.newInstance();
    }
}
