// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Remote Config): no server
// is reached and the project gives no defaults, so every key reads as the empty string, which the
// project takes as unset. Fetch and activate complete at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return "";
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Answers false: no fetched values were activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
