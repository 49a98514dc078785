// Stand-in for androidx.startup's StartupException: an unchecked wrapper for a failed startup component.
package androidx.fragment.app;

public final class t_2 extends RuntimeException {
    public t_2(Throwable cause) {
        super(cause);
    }
}
