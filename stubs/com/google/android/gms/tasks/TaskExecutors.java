// Stand-in for Play services' TaskExecutors: the main-thread executor.
package com.google.android.gms.tasks;

import android.os.Looper;

import com.google.android.gms.common.util.concurrent.HandlerExecutor;

public final class TaskExecutors {
    public static final HandlerExecutor MAIN_THREAD = new HandlerExecutor(Looper.getMainLooper());

    private TaskExecutors() {
    }
}
