/*
 * Forwards the ON_DESTROY lifecycle event to PackageListBaseAdapter.onDestroy, in the
 * generated-adapter form used for @OnLifecycleEvent observers.
 */
package com.common.packages;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PackageListBaseAdapter_LifecycleAdapter implements GeneratedAdapter {

    public final PackageListBaseAdapter adapter;

    public PackageListBaseAdapter_LifecycleAdapter(PackageListBaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The adapter has no ON_ANY handler, so catch-all dispatch does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, approveCall can veto a repeated onDestroy; without one, the call
            // always goes through.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                adapter.onDestroy();
            }
        }
    }

}
