// Stand-in for appcompat's ActionMenuPresenter: the overflow menu's callback, open submenu and popup.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class ActionMenuPresenter {
    public PresenterCallback callback;
    // The submenu currently shown.
    public MenuModel openSubMenu;
    public PopupWindow overflowPopup;

    public boolean isOverflowMenuShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }
}
