// Stand-in for AndroidX DefaultItemAnimator: the stand-in RecyclerView does not animate, so this holds nothing.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
