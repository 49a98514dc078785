package chooser;

import android.graphics.drawable.Drawable;

/**
 * The sheet's first row: the chosen shortcut's icon and name.
 */
public final class ChooserHeaderItem extends ChooserItem {
    public final Drawable icon;

    public ChooserHeaderItem(Drawable icon, String title) {
        super(title);
        this.icon = icon;
    }
}
