// Stand-in for Play services' Task implementation: always complete (a result or an exception); queued listeners run on flushListeners().
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.TopicOperation;

public final class Task {
    public final Object result;
    public final Exception exception;
    public final Listeners listeners = new Listeners();

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // Runs the continuation on this task's result; a failure passes through unchanged.
    public Task onSuccessTask(TopicOperation continuation) {
        if (exception != null) {
            return new Task(null, exception);
        }
        try {
            return new Task(continuation.then(result), null);
        } catch (Exception e) {
            return new Task(null, e);
        }
    }

    // The task is always complete, so every queued listener gets its outcome now.
    public void flushListeners() {
        for (OnFailureCompletionListener listener : listeners.drain()) {
            listener.onComplete(this);
        }
    }

    public static final class Listeners {
        private final List<OnFailureCompletionListener> queued = new ArrayList<>();

        public synchronized void add(OnFailureCompletionListener listener) {
            queued.add(listener);
        }

        synchronized List<OnFailureCompletionListener> drain() {
            List<OnFailureCompletionListener> out = new ArrayList<>(queued);
            queued.clear();
            return out;
        }
    }
}
