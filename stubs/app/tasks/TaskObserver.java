// Stand-in for Play services' OnSuccessListener.
package app.tasks;

public interface TaskObserver {
    void onSuccess(Object result);
}
