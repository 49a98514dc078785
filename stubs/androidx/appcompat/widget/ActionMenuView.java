// Stand-in for appcompat's ActionMenuView: the Toolbar's menu strip, holding its overflow presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter presenter = new ActionMenuPresenter();

    public ActionMenuView(Context context) {
        super(context);
    }
}
