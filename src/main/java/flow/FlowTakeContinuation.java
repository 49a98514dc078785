/*
 * Saved state for a suspended Helpers.first call that keeps the holder and the AbortingCollector.
 * resume stores the value, sets the top bit of stateBits and calls first again with itself.
 */
package flow;

public final class FlowTakeContinuation extends continuations.ContinuationBase {
    public kotlin.jvm.internal.Ref.ObjectRef holder;
    public AbortingCollector collector;
    public Object value;
    public int stateBits;

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return util.Helpers.first(null, this);
    }

    protected FlowTakeContinuation() {
        super(null);
    }
}
