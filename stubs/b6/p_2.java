// Stand-in for Play services' on-failure completion listener: runs the listener through its executor when the task failed.
package b6;

import app.tasks.TaskListener;
import g0.g_2;

public final class p_2 {
    private final g_2 executor;
    private final TaskListener onFailure;

    public p_2(g_2 executor, TaskListener onFailure) {
        this.executor = executor;
        this.onFailure = onFailure;
    }

    void a(s task) {
        Exception e = task.exception;
        if (e != null) {
            executor.execute(() -> onFailure.onFailure(e));
        }
    }
}
