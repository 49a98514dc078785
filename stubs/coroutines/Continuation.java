// Stand-in for Kotlin's Continuation: a marker type; nothing here suspends, so nothing is ever resumed through it.
package coroutines;

public interface Continuation {}
