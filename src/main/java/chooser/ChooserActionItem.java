package chooser;

/**
 * An action row; actionId 1 opens the setting, 2 pins a home-screen shortcut.
 */
public final class ChooserActionItem extends ChooserItem {
    public final int actionId;
    public final int iconRes;

    public ChooserActionItem(int actionId, int iconRes, String title) {
        super(title);
        this.actionId = actionId;
        this.iconRes = iconRes;
    }
}
