// Stand-in for kotlinx.coroutines' AbortFlowException: thrown by a collector to stop collection early.
package flowinternal;

import flow.FlowCollector;

public final class AbortCollectionException extends RuntimeException {
    public final FlowCollector owner;

    public AbortCollectionException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
