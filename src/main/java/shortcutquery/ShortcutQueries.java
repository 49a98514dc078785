package shortcutquery;

import app.shortcut.SettingsShortcutHelper;

import dao.ShortcutDao;
import data.ShortcutRecord;

/**
 * Single-row lookup of tbl_settings_shortcuts.
 */
public final class ShortcutQueries {
    private ShortcutQueries() {
    }

    // The row for action, or null when there is none; the table holds one row per used shortcut.
    public static ShortcutRecord findShortcut(ShortcutDao dao, String action) {
        return (ShortcutRecord) SettingsShortcutHelper.loadShortcutsByAction(dao).get(action);
    }
}
