// Stand-in for kotlinx.coroutines' zip collector: pairs each value with the next one of the other side through
// combine; values past the shorter side are dropped.
package flow;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class ZipCollector implements FlowCollector {
    private final FlowCollector downstream;
    private final Iterator others;
    private final Function2 combine;

    public ZipCollector(FlowCollector downstream, Iterator others, Function2 combine) {
        this.downstream = downstream;
        this.others = others;
        this.combine = combine;
    }

    @Override
    public Object emit(Object value, coroutines.Continuation completion) {
        if (!this.others.hasNext()) {
            return kotlin.Unit.INSTANCE;
        }
        return this.downstream.emit(this.combine.invoke(value, this.others.next()), completion);
    }
}
