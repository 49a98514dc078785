/*
 * Saved state for a suspended ZipCollector.emit call that keeps first and second. resume puts the
 * incoming value in second, sets the top bit of stateBits and calls emit again on owner with
 * itself.
 */
package flow;

public final class FlowZipContinuation extends continuations.ContinuationBase {
    public ZipCollector zipper;
    public Object first;
    public Object second;
    public int stateBits;
    public final ZipCollector owner;

    public FlowZipContinuation(ZipCollector owner, coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object second) {
        this.second = second;
        // mark the call as a resumption
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
