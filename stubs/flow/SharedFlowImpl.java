// Stand-in for kotlinx.coroutines' StateFlowImpl: holds one value; collect emits the current value once
// (nothing here waits for later changes).
package flow;

import suspension.SuspensionMarker;

public final class SharedFlowImpl implements SharedFlow {
    public volatile Object value;

    public SharedFlowImpl(Object initialValue) {
        this.value = initialValue;
    }

    @Override
    public Object collect(FlowCollector collector, coroutines.Continuation completion) {
        Object emitted = collector.emit(this.value, completion);
        return emitted == SuspensionMarker.COROUTINE_SUSPENDED ? emitted : core.Unit.INSTANCE;
    }
}
