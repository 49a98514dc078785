// Stand-in for kotlinx.coroutines' Flow.map: collects the upstream through a ForwardingCollector.
package flow;

import functions.Function1;
import suspension.SuspensionMarker;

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
        return collected == SuspensionMarker.COROUTINE_SUSPENDED ? collected : core.Unit.INSTANCE;
    }
}
