// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Crashlytics): nothing is
// sent; the user id, custom keys, log lines and recorded exceptions are kept, so a test can read
// them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = Collections.synchronizedMap(new HashMap<>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    /** Not in the library. */
    public String getUserId() {
        return userId;
    }

    /** Not in the library. */
    public Map<String, String> getCustomKeys() {
        return customKeys;
    }

    /** Not in the library: the log lines, oldest first. */
    public List<String> getLogs() {
        return logs;
    }

    /** Not in the library: the recorded exceptions, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return exceptions;
    }
}
