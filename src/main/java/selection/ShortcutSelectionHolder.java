package selection;

import app.shortcut2.ShortcutItem;

/**
 * The shortcut launched last, from the chooser or a pinned shortcut.
 */
public final class ShortcutSelectionHolder {
    public static ShortcutItem selectedShortcut;
}
