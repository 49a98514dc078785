// Stand-in for appcompat's ActionMenuPresenter: the overflow menu's callback, open submenu and popup.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class n_2 {
    public PresenterCallback x;
    // The submenu currently shown.
    public MenuModel v;
    public PopupWindow overflowPopup;

    // isOverflowMenuShowing
    public boolean f() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
