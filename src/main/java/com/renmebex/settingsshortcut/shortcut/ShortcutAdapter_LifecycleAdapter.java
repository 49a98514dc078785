package com.renmebex.settingsshortcut.shortcut;

import androidx.lifecycle.g_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.y_2;

public class ShortcutAdapter_LifecycleAdapter implements g_2 {
    public final ShortcutAdapter adapter;

    public ShortcutAdapter_LifecycleAdapter(ShortcutAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(l_2 owner, boolean onAny, y_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (owner == l_2.ON_DESTROY) {
            if (!hasLogger || logger.b("onDestroy")) {
                adapter.onDestroy();
            }
        }
    }
}
