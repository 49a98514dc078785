/*
 * Declares the callback that receives each value a flow emits.
 */
package flow;

public interface FlowCollector {
    Object emit(Object value, coroutines.Continuation completion);
}
