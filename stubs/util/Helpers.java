// Stand-in for Kotlin's Intrinsics and kotlinx.coroutines' Flow.first/single (R8-merged): null checks, equality,
// and first/single for flows that don't suspend (a suspended collect returns the marker as is).
package util;

import java.util.NoSuchElementException;
import java.util.Objects;

import flow.AbortingCollector;
import flow.Flow;
import flow.FlowCollector;
import flowinternal.AbortCollectionException;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.Symbols;

public final class Helpers {
    private Helpers() {}

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // The first value of the flow; collection stops right after it.
    public static Object first(Object flow, coroutines.Continuation completion) {
        ObjectRef result = new ObjectRef();
        result.element = Symbols.NULL_VALUE;
        AbortingCollector collector = new AbortingCollector(result);
        try {
            Object collected = ((Flow) flow).collect(collector, completion);
            if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collected;
            }
        } catch (AbortCollectionException e) {
            // another collector's abort is not ours to swallow
            if (e.owner != collector) {
                throw e;
            }
        }
        if (result.element == Symbols.NULL_VALUE) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return result.element;
    }

    // The only value of the flow; more than one is an error. The third argument is unused.
    public static Object single(coroutines.Continuation completion, Object flow, Object unused) {
        ObjectRef result = new ObjectRef();
        result.element = Symbols.NULL_VALUE;
        FlowCollector collector = (value, c) -> {
            if (result.element != Symbols.NULL_VALUE) {
                throw new IllegalArgumentException("Flow has more than one element");
            }
            result.element = value;
            return kotlin.Unit.INSTANCE;
        };
        Object collected = ((Flow) flow).collect(collector, completion);
        if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collected;
        }
        if (result.element == Symbols.NULL_VALUE) {
            throw new NoSuchElementException("Flow is empty");
        }
        return result.element;
    }
}
