/*
 * Saved state for a suspended DistinctCollector.emit call. resume stores the value in mappedValue,
 * sets the sign bit of stateBits and calls emit again on upstream with a null value and itself.
 */
package flow;

public final class FlowMapContinuation extends continuations.ContinuationBase {
    public Object mappedValue;
    public int stateBits;
    public final DistinctCollector upstream;

    public FlowMapContinuation(DistinctCollector upstream, coroutines.Continuation completion) {
        super(completion);
        this.upstream = upstream;
    }

    @Override
    public final Object resume(Object value) {
        this.mappedValue = value;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
