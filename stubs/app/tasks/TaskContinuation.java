// Stand-in for Play services' Continuation: turns a finished task into the next result.
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
