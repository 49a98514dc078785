// Stand-in for Firebase Messaging's subscribe/unsubscribe continuation: edits the subscriber's in-memory topic set.
package q8;

import com.google.firebase.messaging.FirebaseMessaging;

public final class l_2 {
    public final String topic;
    public final int op;

    // op: 0 unsubscribe, 1 subscribe.
    public l_2(String topic, int op) {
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
