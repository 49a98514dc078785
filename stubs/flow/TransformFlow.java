// Stand-in for kotlinx.coroutines' Flow.map: collects the upstream through a ForwardingCollector.
package flow;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformFlow implements Flow {
    private final Flow upstream;
    private final Function1 transform;

    public TransformFlow(Flow upstream, Function1 transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, coroutines.Continuation completion) {
        Object collected = this.upstream.collect(new ForwardingCollector(collector, this.transform), completion);
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : kotlin.Unit.INSTANCE;
    }
}
