package data;

/**
 * Row of tbl_settings_shortcuts; one is made on the first launch of a shortcut.
 */
public final class ShortcutRecord {
    public final String action;
    // Read by the chooser as "show an ad before launching".
    public boolean available = true;
    public boolean hide;
    public boolean favorite;
    public int executionNums = 1;
    public long lastExecutionTime = System.currentTimeMillis();

    public ShortcutRecord(String action) {
        this.action = action;
    }
}
