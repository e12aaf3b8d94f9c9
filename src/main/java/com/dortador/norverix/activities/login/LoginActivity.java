/*
 * Hosts the LoginFragment with navigation turned off. start launches it in a fresh task, clearing
 * every activity already in that task, so back cannot return to earlier screens.
 */
package com.dortador.norverix.activities.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import app.auth.LoginFragment;

import com.dortador.norverix.R;

public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it is in effect when the layout is
        // inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return LoginFragment.newInstance();
    }
}
