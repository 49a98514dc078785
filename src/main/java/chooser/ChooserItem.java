package chooser;

/**
 * One row of the shortcut chooser sheet.
 */
public class ChooserItem {
    public final String title;

    public ChooserItem(String title) {
        this.title = title;
    }
}
