/*
 * Saved state for a suspended ForwardingCollector.emit call. resume keeps the value, sets the top
 * bit of stateBits (for example 2 becomes 0x80000002), and re-enters emit with a null value and
 * itself.
 */
package flow;

public final class FlowEmitContinuation extends continuations.ContinuationBase {
    public ForwardingCollector emitter;
    public Object value;
    public int stateBits;
    public final ForwardingCollector owner;

    public FlowEmitContinuation(ForwardingCollector owner, coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
