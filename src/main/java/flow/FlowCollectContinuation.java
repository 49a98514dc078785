/*
 * Saved state for a suspended StoreFlow.collect call. resume records the incoming value, sets the
 * top bit of stateBits (for example 1 becomes 0x80000001), and re-enters collect with a null
 * collector and itself.
 */
package flow;

import datastore.StoreFlow;

public final class FlowCollectContinuation extends continuations.ContinuationBase {
    public flowinternal.CollectorWrapper collector;
    public Object result;
    public int stateBits;
    public final StoreFlow owner;

    public FlowCollectContinuation(StoreFlow owner, coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
