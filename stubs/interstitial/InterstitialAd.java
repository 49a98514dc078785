// Stand-in for Google Mobile Ads' InterstitialAd: never fills; load reports "no fill", and an ad made by hand has nothing to show.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnPaidEventListener;

import adbase.FullScreenCallback;
import adbase.LoadAdError;
import config.DefaultConfig;

public class InterstitialAd {
    private FullScreenCallback callback;
    private OnPaidEventListener paidEventListener;

    public static void load(Context context, String adUnitId, DefaultConfig request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    // Kept but never called: nothing is shown, so nothing is paid for.
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    // There is no ad content, so showing fails and the caller's pending action runs.
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdFailedToShow();
            }
        });
    }
}
