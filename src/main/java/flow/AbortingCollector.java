/*
 * Collector that stops a flow at its first value. emit stores the value in the shared holder, then
 * throws AbortCollectionException carrying this collector, so emit never returns normally.
 */
package flow;

import kotlin.jvm.internal.Ref;

public final class AbortingCollector implements FlowCollector {
    public final Ref.ObjectRef holder;

    public AbortingCollector(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, coroutines.Continuation completion) {
        this.holder.element = value;
        throw new flowinternal.AbortCollectionException(this);
    }
}
