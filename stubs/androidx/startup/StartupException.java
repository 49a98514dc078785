// Stand-in for androidx.startup's StartupException: an unchecked wrapper for a failed startup component.
package androidx.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
