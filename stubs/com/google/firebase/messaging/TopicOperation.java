// Stand-in for Firebase Messaging's subscribe/unsubscribe continuation: edits the subscriber's in-memory topic set.
package com.google.firebase.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TopicOperation {
    public final String topic;
    public final int op;

    // op: 0 unsubscribe, 1 subscribe.
    public TopicOperation(String topic, int op) {
        this.topic = topic;
        this.op = op;
    }

    public Object then(Object subscriber) {
        FirebaseMessaging messaging = (FirebaseMessaging) subscriber;
        synchronized (messaging.topics) {
            if (op == 1) {
                messaging.topics.add(topic);
            } else {
                messaging.topics.remove(topic);
            }
        }
        return null;
    }
}
