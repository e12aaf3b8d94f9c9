// Stand-in for com.facebook.CallbackManager (Facebook login): the stand-in LoginButton completes
// its login at once, so no activity result is ever waited for.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
