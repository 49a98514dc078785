// Stand-in for androidx.tracing's Trace.isEnabled: asks the platform (API 29+); reports off on older levels.
package tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceUtils {
    private TraceUtils() {}

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
