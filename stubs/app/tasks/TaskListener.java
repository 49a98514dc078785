// Stand-in for Play services' OnFailureListener.
package app.tasks;

public interface TaskListener {
    void onFailure(Exception e);
}
