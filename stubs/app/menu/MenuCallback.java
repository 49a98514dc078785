// Stand-in for appcompat's MenuBuilder.Callback.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    /**
     * appcompat's MenuBuilder.Callback has onMenuModeChange as its second method instead.
     */
    void togglePanel(MenuModel menu);
}
