/*
 * Wraps an AppSpec as a more-apps row with one shared placeholder icon. Titles compare
 * case-sensitively, so capitalised titles sort before lowercase ones.
 */
package moreapps;

import com.renmebex.settingsshortcut.R;

/**
 * Row of the more-apps list, ordered by title.
 */
public final class MoreAppItem implements Comparable {
    public final int iconRes;
    public final String title;
    public final String packageName;
    public final boolean promoted;

    public MoreAppItem(AppSpec spec) {
        iconRes = R.drawable.more_app_icon;
        title = spec.name;
        // Null when the spec's id was never set, because the AppSpec constructor leaves it unset.
        packageName = spec.id;
        promoted = spec.featured;
    }

    @Override
    public final int compareTo(Object other) {
        return title.compareTo(((MoreAppItem) other).title);
    }
}
