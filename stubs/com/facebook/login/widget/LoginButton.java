// Stand-in for com.facebook.login.widget.LoginButton (Facebook login): a plain button whose click
// logs in at once, without a Facebook screen. The login succeeds with
// AccessToken.getCurrentAccessToken() when the caller or a test has set one, and is cancelled when
// none is set.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No permission is asked for and no screen is started, so these are not kept.
    public void setPermissions(String... permissions) {
    }

    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (callback != null && token != null) callback.onSuccess(new LoginResult(token));
        else if (callback != null) callback.onCancel();
        return handled;
    }
}
