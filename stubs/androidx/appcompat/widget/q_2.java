// Stand-in for an appcompat callback interface (R8-renamed) that is told when an action is cancelled.
package androidx.appcompat.widget;

public interface q_2 {
    void onCancel();
}
