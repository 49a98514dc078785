package com.renmebex.settingsshortcut.shortcut.dialog;

import androidx.lifecycle.g_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.y_2;

public class ShortcutInfoChooserAdapter_LifecycleAdapter implements g_2 {
    public final ShortcutInfoChooserAdapter adapter;

    public ShortcutInfoChooserAdapter_LifecycleAdapter(ShortcutInfoChooserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(l_2 owner, boolean onAny, y_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (owner == l_2.ON_CREATE) {
            if (!hasLogger || logger.b("onCreate")) {
                adapter.onCreate();
            }
        }
    }
}
