/*
 * Saved state for a suspended Helpers.single call, built with no completion. resume stores the
 * result, sets the top bit of stateBits and calls single again with itself.
 */
package flow;

public final class FlowSingleContinuation extends continuations.ContinuationBase {
    public kotlin.jvm.internal.Ref.ObjectRef holder;
    public Object result;
    public int stateBits;

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return util.Helpers.single(this, null, null);
    }

    protected FlowSingleContinuation() {
        super(null);
    }
}
