package com.common.settingsshortcut.pinnedshortcut;

import androidx.lifecycle.g_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.y_2;

/**
 * Routes lifecycle events to the adapter's annotated onCreate and onDestroy; every other event is
 * ignored.
 */
public class PinnedShortcutsAdapter_LifecycleAdapter implements g_2 {
    public final PinnedShortcutsAdapter mReceiver;

    public PinnedShortcutsAdapter_LifecycleAdapter(PinnedShortcutsAdapter object) {
        mReceiver = object;
    }

    @Override
    public final void a(l_2 event, boolean onAny, y_2 logger) {
        boolean hasLogger = logger != null;
        // Any-event calls are skipped because the adapter has no such handler.
        if (onAny) {
            return;
        }
        if (event == l_2.ON_CREATE) {
            // With a logger, the method runs only if logger.b accepts its name; without one it
            // always runs.
            if (!hasLogger || logger.b("onCreate")) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == l_2.ON_DESTROY) {
            if (!hasLogger || logger.b("onDestroy")) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
