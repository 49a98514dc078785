package app.sorting;

import java.util.Comparator;
import java.util.Map;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;
import dao.ShortcutDao;
import data.ShortcutRecord;

/**
 * Orders the main list by one of the six sort modes (sort_modes); ties go by label A-Z.
 */
public final class ShortcutComparator implements Comparator<ShortcutItem> {
    private final int mode;
    // Read once, not per comparison; keyed by action, which is the item's subtitle.
    private final Map<?, ShortcutRecord> rows;

    public ShortcutComparator(int mode, ShortcutDao dao) {
        this.mode = mode;
        this.rows = SettingsShortcutHelper.loadShortcutsByAction(dao);
    }

    @Override
    public int compare(ShortcutItem a, ShortcutItem b) {
        int result;
        switch (mode) {
            case 2: result = b.label.compareTo(a.label); break;
            case 3: result = Integer.compare(uses(b), uses(a)); break;
            case 4: result = Integer.compare(uses(a), uses(b)); break;
            case 5: result = Long.compare(lastUse(b), lastUse(a)); break;
            case 6: result = Long.compare(lastUse(a), lastUse(b)); break;
            default: result = 0; // mode 1: label order below
        }
        return result != 0 ? result : a.label.compareTo(b.label);
    }

    // A shortcut never launched has no row: 0 uses, last used at time 0.
    private int uses(ShortcutItem item) {
        ShortcutRecord row = rows.get(item.subtitle);
        return row == null ? 0 : row.executionNums;
    }

    private long lastUse(ShortcutItem item) {
        ShortcutRecord row = rows.get(item.subtitle);
        return row == null ? 0 : row.lastExecutionTime;
    }
}
