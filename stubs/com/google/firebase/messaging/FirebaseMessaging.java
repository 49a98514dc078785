// Stand-in for Firebase Cloud Messaging: keeps topic subscriptions in memory; no FCM server is contacted.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();
    // The topics-subscriber task: already complete, with this instance as the subscriber.
    public final Task topicsSubscriberTask = new Task(this, null);

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
