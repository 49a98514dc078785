// Stand-in for Google Mobile Ads' remote-creator exception: a failed dynamite load or instance creation.
package dynamite;

public final class DynamiteLoadException extends Exception {
    public DynamiteLoadException(Exception cause) {
        super(cause);
    }
}
