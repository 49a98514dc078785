// Stand-in for kotlinx.coroutines' SafeCollector: a type only (a continuation's field); nothing here wraps collectors.
package flowinternal;

public abstract class CollectorWrapper {}
