// Stand-in for Play services' TaskExecutors: the main-thread executor.
package b6;

import android.os.Looper;

import g0.g_2;

public final class l_2 {
    public static final g_2 a = new g_2(Looper.getMainLooper());

    private l_2() {
    }
}
