// Stand-in for AndroidX DividerItemDecoration: holds the drawable RecyclerView.i(...) draws between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class m_2 {
    Drawable drawable;

    public m_2(Context context) {
    }

    // setDrawable
    public void d(Drawable drawable) {
        this.drawable = drawable;
    }
}
