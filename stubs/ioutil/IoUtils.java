// Stand-in for Play services' IOUtils.closeQuietly: closes, ignoring null and close errors.
package ioutil;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the data was already read
        }
    }
}
