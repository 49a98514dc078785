// Stand-in for kotlinx.coroutines' StateFlowImpl: holds one value; collect emits the current value once
// (nothing here waits for later changes).
package flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SharedFlowImpl implements SharedFlow {
    public volatile Object value;

    public SharedFlowImpl(Object initialValue) {
        this.value = initialValue;
    }

    @Override
    public Object collect(FlowCollector collector, coroutines.Continuation completion) {
        Object emitted = collector.emit(this.value, completion);
        return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : kotlin.Unit.INSTANCE;
    }
}
