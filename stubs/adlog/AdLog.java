// Stand-in for Google Mobile Ads' client logger: writes errors to logcat.
package adlog;

import android.os.RemoteException;
import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logError(String message, RemoteException e) {
        Log.e("Ads", message, e);
    }
}
