// Stand-in for AndroidX ActivityCompat: asks the framework Activity for the permissions directly.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
