package listeners;

import android.view.View;

import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

/**
 * Click on the pinned shortcut screen's card (kind 0): launch its shortcut now.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final PinnedShortcutActivity activity;
    public final int kind;

    public ShortcutClickListener(PinnedShortcutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.launchShortcut(activity.shortcut);
    }
}
