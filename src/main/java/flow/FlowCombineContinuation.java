/*
 * Saved state for a suspended SharedFlowImpl.collect call, with fields for the combiner,
 * collector, state holder and scope that are kept while it is paused. resume stores the value,
 * sets the top bit of stateBits (0 becomes Integer.MIN_VALUE) and calls collect again with a null
 * collector and itself.
 */
package flow;

import tasks.ScopeHandle;

public final class FlowCombineContinuation extends continuations.ContinuationBase {
    public Object firstValue;
    public Object value;
    public int stateBits;
    public SharedFlowImpl combiner;
    public FlowCollector collector;
    public StateHolder stateHolder;
    public ScopeHandle scope;
    public final SharedFlowImpl owner;

    public FlowCombineContinuation(SharedFlowImpl owner, coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
