// Stand-in for appcompat's MenuPresenter.Callback.
package app.menu;

public interface PresenterCallback {
    /**
     * appcompat names these onCloseMenu and onOpenSubMenu.
     */
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel menu);
}
