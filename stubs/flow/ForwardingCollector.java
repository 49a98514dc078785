// Stand-in for kotlinx.coroutines' map collector: emits transform(value) downstream.
package flow;

import kotlin.jvm.functions.Function1;

/**
 * The transform here cannot suspend, unlike the suspending transform that map takes.
 */
public final class ForwardingCollector implements FlowCollector {
    private final FlowCollector downstream;
    private final Function1 transform;

    public ForwardingCollector(FlowCollector downstream, Function1 transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object emit(Object value, coroutines.Continuation completion) {
        return this.downstream.emit(this.transform.invoke(value), completion);
    }
}
