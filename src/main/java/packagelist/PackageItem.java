/*
 * Immutable picker row. The label is the sort key (case ignored) and the package name becomes the
 * package: URI of the launch.
 */
package packagelist;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the package picker.
 */
public final class PackageItem {
    public final Drawable icon;
    public final String label;
    public final String packageName;

    public PackageItem(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
