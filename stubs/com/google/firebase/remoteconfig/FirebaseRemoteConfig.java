// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Remote Config): no server
// is reached; a key reads as the system property of the same name that the run sets, or as the
// empty string, which the project takes as unset. Fetch and activate complete at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return System.getProperty(key, "");
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Answers false: no fetched values were activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
