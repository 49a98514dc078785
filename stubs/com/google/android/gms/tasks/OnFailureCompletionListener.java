// Stand-in for Play services' on-failure completion listener: runs the listener through its executor when the task failed.
package com.google.android.gms.tasks;

import app.tasks.TaskListener;
import com.google.android.gms.common.util.concurrent.HandlerExecutor;

public final class OnFailureCompletionListener {
    private final HandlerExecutor executor;
    private final TaskListener onFailure;

    public OnFailureCompletionListener(HandlerExecutor executor, TaskListener onFailure) {
        this.executor = executor;
        this.onFailure = onFailure;
    }

    void onComplete(Task task) {
        Exception e = task.exception;
        if (e != null) {
            executor.execute(() -> onFailure.onFailure(e));
        }
    }
}
