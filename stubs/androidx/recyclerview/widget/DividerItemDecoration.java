// Stand-in for AndroidX DividerItemDecoration: holds the drawable RecyclerView.addItemDecoration(...) draws between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DividerItemDecoration {
    Drawable drawable;

    public DividerItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
