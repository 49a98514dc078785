// Stand-in for Play services' Task implementation: completed by setResult or setException, or canceled.
package app.tasks;

public final class PendingTaskImpl extends PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /**
     * Calling this a second time overwrites the result here, where Play services' task throws once
     * it is already complete.
     */
    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    @Override
    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
