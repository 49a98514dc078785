// Stand-in for Kotlin's ContinuationImpl: keeps the caller's completion; subclasses re-enter their call in resume.
package continuations;

import coroutines.Continuation;

public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object resume(Object value);
}
