/*
 * Declares a flow that pushes its values into a given collector.
 */
package flow;

public interface Flow {
    Object collect(FlowCollector collector, coroutines.Continuation completion);
}
