// Stand-in for kotlinx.coroutines' distinctUntilChanged collector: passes a value on only when its key differs
// from the last one passed on.
package flow;

import kotlin.jvm.internal.Ref.ObjectRef;
import tasks.Symbols;

public final class DistinctCollector implements FlowCollector {
    private final SafeFlow owner;
    private final ObjectRef previousKey;
    private final FlowCollector downstream;

    public DistinctCollector(SafeFlow owner, ObjectRef previousKey, FlowCollector downstream) {
        this.owner = owner;
        this.previousKey = previousKey;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, coroutines.Continuation completion) {
        Object key = this.owner.keySelector.invoke(value);
        Object previous = this.previousKey.element;
        if (previous != Symbols.NULL_VALUE && Boolean.TRUE.equals(this.owner.areEquivalent.invoke(previous, key))) {
            return kotlin.Unit.INSTANCE;
        }
        this.previousKey.element = key;
        return this.downstream.emit(value, completion);
    }
}
