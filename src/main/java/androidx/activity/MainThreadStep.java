/*
 * Runs one of two UI steps when posted to the main thread, chosen by kind; the target's type has
 * to match the kind, since each branch casts it.
 */
package androidx.activity;

import app.shim.TaggedAdapter;

import app.shortcut.SettingsShortcutHelper;

import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

/**
 * Main-thread step; kind 8: show the main screen's progress view while the list reloads,
 * kind 10: launch the PinnedShortcutActivity's shortcut.
 */
public final class MainThreadStep implements Runnable {
    public final Object target;
    public final int kind;

    public MainThreadStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8 -> {
                // Kind 8 gets a TaggedAdapter that wraps the MainActivity, not the activity
                // itself.
                MainActivity activity = (MainActivity) ((TaggedAdapter) target).delegate;
                SettingsShortcutHelper.crossFade(activity, activity.recyclerView, activity.progressView, true);
            }
            // Any kind other than 8 takes this branch, not only 10.
            default -> {
                PinnedShortcutActivity activity = (PinnedShortcutActivity) target;
                activity.launchShortcut(activity.shortcut);
            }
        }
    }
}
