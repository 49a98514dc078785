// Stand-in for an appcompat callback interface that is told when an action is cancelled.
package androidx.appcompat.widget;

public interface CancelCallback {
    void onCancel();
}
