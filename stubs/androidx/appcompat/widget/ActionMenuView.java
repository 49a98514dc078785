// Stand-in for appcompat's ActionMenuView: the Toolbar's menu strip, holding its overflow presenter M.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public n_2 M = new n_2();

    public ActionMenuView(Context context) {
        super(context);
    }
}
