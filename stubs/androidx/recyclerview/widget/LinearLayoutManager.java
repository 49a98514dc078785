// Stand-in for AndroidX LinearLayoutManager: only carries the orientation RecyclerView lays its rows out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
