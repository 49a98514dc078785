/*
 * Forwards lifecycle events to ShortcutAdapter: calls with onAny set are skipped, and ON_DESTROY
 * runs adapter.onDestroy unless a supplied MethodCallsLogger declines it as a repeat of the same
 * method and call type.
 */
package com.renmebex.settingsshortcut.shortcut;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ShortcutAdapter_LifecycleAdapter implements GeneratedAdapter {
    public final ShortcutAdapter adapter;

    public ShortcutAdapter_LifecycleAdapter(ShortcutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event owner, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (owner == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                adapter.onDestroy();
            }
        }
    }
}
