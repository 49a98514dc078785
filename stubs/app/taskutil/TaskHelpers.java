// Stand-in for Play services' Tasks helpers.
package app.taskutil;

import app.tasks.PendingTask;
import app.tasks.PendingTaskImpl;

public final class TaskHelpers {
    // An already failed task.
    public static PendingTask forException(Exception e) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setException(e);
        return task;
    }
}
