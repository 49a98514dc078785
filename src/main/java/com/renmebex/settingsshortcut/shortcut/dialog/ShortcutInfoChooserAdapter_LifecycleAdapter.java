/*
 * Forwards lifecycle events to ShortcutInfoChooserAdapter: calls with onAny set are skipped, and
 * only ON_CREATE is passed on, to adapter.onCreate, unless a supplied MethodCallsLogger declines
 * it as a repeat of the same method and call type.
 */
package com.renmebex.settingsshortcut.shortcut.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ShortcutInfoChooserAdapter_LifecycleAdapter implements GeneratedAdapter {
    public final ShortcutInfoChooserAdapter adapter;

    public ShortcutInfoChooserAdapter_LifecycleAdapter(ShortcutInfoChooserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event owner, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (owner == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                adapter.onCreate();
            }
        }
    }
}
