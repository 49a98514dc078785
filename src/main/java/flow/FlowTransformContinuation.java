/*
 * Saved state for a suspended TransformFlow.collect call, keeping collector and pending while it
 * is paused. resume stores the value, sets the top bit of stateBits (for example 3 becomes
 * 0x80000003), and re-enters collect with itself.
 */
package flow;

public final class FlowTransformContinuation extends continuations.ContinuationBase {
    public FlowCollector collector;
    public Object value;
    public int stateBits;
    public TransformFlow pending;
    public final TransformFlow owner;

    public FlowTransformContinuation(TransformFlow owner, coroutines.Continuation completion) {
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
