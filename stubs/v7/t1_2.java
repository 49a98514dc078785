// Stand-in for Play services' PlatformVersion: reads the running SDK level.
package v7;

import android.os.Build;

public final class t1_2 {
    private t1_2() {
    }

    // isAtLeastO
    public static boolean q() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
