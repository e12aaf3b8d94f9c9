// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In): no Google
// account is reached. The sign-in Intent of GoogleSignInClient targets no activity; whoever
// receives it (a test) sends a result back to the launcher, and getSignedInAccountFromIntent then
// hands back the account given to setSignInAccount, or fails with status 12501 (sign-in
// cancelled) when no account was given or the result holds no data.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static GoogleSignInAccount signInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = signInAccount;
        if (data == null || account == null) return Tasks.forException(new ApiException(12501));
        return Tasks.forResult(account);
    }

    /** Not in the library: the account the next sign-in hands back (null: the user cancels). */
    public static void setSignInAccount(GoogleSignInAccount account) {
        signInAccount = account;
    }
}
