/*
 * Holds one deferred tap action until the interstitial is done: the creator stores the adapter
 * that saw the tap, a kind and the tapped item, and finish() casts owner and item back by kind and
 * runs the action on that adapter. Owner and item types must match the kind, or the casts throw
 * ClassCastException.
 */
package adsupport;

import app.shortcut2.ShortcutItem;

import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;
import com.renmebex.settingsshortcut.packages.PackageListAdapter;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserAdapter;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

import packagelist.PackageItem;

/**
 * The action held back while an interstitial shows; finish() runs it. kind 0: open the picked
 * package, 1: open a pinned shortcut's screen, 2: launch the chooser's shortcut.
 */
public final class AdSession {
    public final Object owner;
    public final int kind;
    public final Object item;

    public AdSession(Object owner, int kind) {
        // Item stays null here; this form suits the default branch, which takes the shortcut from
        // the chooser adapter rather than from item.
        this(owner, kind, null);
    }

    public AdSession(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    public final void finish() {
        switch (kind) {
            case 0 -> ((PackageListAdapter) owner).openPackage((PackageItem) item);
            case 1 -> {
                PinnedShortcutsAdapter adapter = (PinnedShortcutsAdapter) owner;
                adapter.context.startActivity(PinnedShortcutActivity.newIntent(adapter.context, (ShortcutItem) item));
            }
            default -> {
                ShortcutInfoChooserAdapter adapter = (ShortcutInfoChooserAdapter) owner;
                adapter.launchShortcutAction(adapter.shortcutInfo);
            }
        }
    }
}
