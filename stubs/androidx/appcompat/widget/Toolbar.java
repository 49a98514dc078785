// Stand-in for AppCompat's Toolbar: the framework Toolbar, so Activity.setActionBar can take it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    // Read through ToolbarAppBar; the framework Toolbar keeps its own menu, so this stays unset.
    public ActionMenuView menuView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
