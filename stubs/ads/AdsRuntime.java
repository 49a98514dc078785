// Stand-in for Google Mobile Ads' runtime singleton: its error reporter writes to logcat instead of uploading.
package ads;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime runtime = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void zzw(Throwable error, String where) {
            Log.e("Ads", "Error in " + where, error);
        }
    }
}
