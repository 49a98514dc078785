/*
 * A slot with one volatile state field, updated atomically through STATE_UPDATER, which needs that
 * field to stay volatile and typed Object.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends flowinternal.SlotBase {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;
}
