package pinned;

import android.view.View;

import app.shortcut2.ShortcutItem;

import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;

/**
 * Click on a known pinned shortcut; kind 0 (found by id) and 1 (found by label) both open it
 * through the full-screen ad.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final PinnedShortcutsAdapter adapter;
    public final ShortcutItem item;
    public final int kind;

    public ShortcutClickListener(PinnedShortcutsAdapter adapter, ShortcutItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.showFullScreenAd(item);
    }
}
