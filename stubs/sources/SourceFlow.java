// Stand-in for kotlinx.coroutines' flowOf(...): emits the given values in order.
package sources;

import flow.Flow;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SourceFlow implements Flow {
    private final Iterable values;

    public SourceFlow(Iterable values) {
        this.values = values;
    }

    @Override
    public Object collect(FlowCollector collector, coroutines.Continuation completion) {
        // Values go straight to the collector with no cancellation check, unlike flowOf, whose
        // emit checks between values.
        for (Object value : this.values) {
            Object emitted = collector.emit(value, completion);
            if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return emitted;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
