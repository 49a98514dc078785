package androidx.appcompat.widget;

import android.os.Handler;

import app.shim.TaggedAdapter;

/**
 * Background job (kind 9, the only one used): reload the main list off the main thread, then
 * show it on the handler's thread.
 */
public final class ShortcutReloadTask implements Runnable {
    public final TaggedAdapter adapter;
    public final Handler handler;

    public ShortcutReloadTask(Object adapter, Handler handler, int kind) {
        this.adapter = (TaggedAdapter) adapter;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The database read and the sort stay off the main thread; views are touched only there.
        adapter.refreshShortcuts();
        handler.post(adapter::refresh);
    }
}
