package pinned;

import android.content.pm.ShortcutInfo;

/**
 * One shortcut pinned on the home screen; its id is the action of the ShortcutItem it was made from.
 */
public final class ShortcutModel implements Comparable {
    public final String primaryKey;
    public final String label;

    public ShortcutModel(ShortcutInfo info) {
        this.primaryKey = info.getId();
        this.label = info.getShortLabel().toString();
    }

    @Override
    public final int compareTo(Object obj) {
        ShortcutModel other = (ShortcutModel) obj;
        int byLabel = label.compareTo(other.label);
        return byLabel != 0 ? byLabel : primaryKey.compareTo(other.primaryKey);
    }
}
