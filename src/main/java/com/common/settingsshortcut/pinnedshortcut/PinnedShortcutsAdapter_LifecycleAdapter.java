/*
 * Routes lifecycle events to the adapter's annotated handlers: ON_CREATE calls onCreate,
 * ON_DESTROY calls onDestroy, and any other event does nothing. The onAny pass returns early
 * because the adapter declares no ON_ANY handler. When a MethodCallsLogger is supplied, a handler
 * runs only if approveCall allows it.
 */
package com.common.settingsshortcut.pinnedshortcut;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PinnedShortcutsAdapter_LifecycleAdapter implements GeneratedAdapter {
    public final PinnedShortcutsAdapter mReceiver;

    public PinnedShortcutsAdapter_LifecycleAdapter(PinnedShortcutsAdapter object) {
        mReceiver = object;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
