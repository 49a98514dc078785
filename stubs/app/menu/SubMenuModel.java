// Stand-in for appcompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package app.menu;

import android.view.MenuItem;

public abstract class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItem item;

    protected SubMenuModel(MenuModel parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
