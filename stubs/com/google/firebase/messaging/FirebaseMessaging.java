// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Cloud Messaging): no push service
// is reached; the subscribed topics are kept, so a test or the start can read them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** Not in the library: the topics subscribed so far in this process. */
    public static Set<String> getSubscribedTopics() {
        return topics;
    }
}
