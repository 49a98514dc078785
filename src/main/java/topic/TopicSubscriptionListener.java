package topic;

import android.util.Log;

import app.tasks.TaskListener;

import com.renmebex.settingsshortcut.MainActivity;

/**
 * Failure listener of the launch-hour FCM topic subscription. Only logged: the next start subscribes again.
 */
public final class TopicSubscriptionListener implements TaskListener {
    public final String topic;

    public TopicSubscriptionListener(MainActivity activity, String topic) {
        this.topic = topic;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("TopicSubscription", "Subscribing to " + topic + " failed", e);
    }
}
