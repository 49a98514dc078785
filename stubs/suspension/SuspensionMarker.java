// Stand-in for Kotlin's CoroutineSingletons: the marker a suspending call returns instead of a result.
package suspension;

public enum SuspensionMarker {
    COROUTINE_SUSPENDED
}
