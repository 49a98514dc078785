// Stand-in for Kotlin's Ref.ObjectRef: a mutable box shared between a lambda and its caller.
package refs;

public final class ObjectRef {
    public Object value;
}
