// Stand-in for appcompat's MenuBuilder: the close path only; the item list (android.view.Menu) is left to subclasses.
package app.menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    // Told when the menu closes, as MenuBuilder tells its presenters.
    public PresenterCallback presenterCallback;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (presenterCallback != null) {
            presenterCallback.onMenuClosed(this, allMenusAreClosing);
        }
    }

    @Override
    public void close() {
        close(true);
    }
}
