// Stand-in for Play services' Task: the outcome of an asynchronous call.
package app.tasks;

public abstract class PendingTask {
    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
