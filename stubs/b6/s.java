// Stand-in for Play services' Task implementation: always complete (a result or an exception); queued listeners run on p().
package b6;

import java.util.ArrayList;
import java.util.List;

import q8.l_2;

public final class s {
    public final Object result;
    public final Exception exception;
    public final Listeners b = new Listeners();

    public s(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // onSuccessTask: runs the continuation on this task's result; a failure passes through unchanged.
    public s k(l_2 continuation) {
        if (exception != null) {
            return new s(null, exception);
        }
        try {
            return new s(continuation.then(result), null);
        } catch (Exception e) {
            return new s(null, e);
        }
    }

    // flushIfComplete: the task is always complete, so every queued listener gets its outcome now.
    public void p() {
        for (p_2 listener : b.drain()) {
            listener.a(this);
        }
    }

    public static final class Listeners {
        private final List<p_2> queued = new ArrayList<>();

        public synchronized void b(p_2 listener) {
            queued.add(listener);
        }

        synchronized List<p_2> drain() {
            List<p_2> out = new ArrayList<>(queued);
            queued.clear();
            return out;
        }
    }
}
