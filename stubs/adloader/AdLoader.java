// Stand-in for Google Mobile Ads' AdLoader: never fills; every load reports "no fill" to the ad listener.
package adloader;

import android.os.Handler;
import android.os.Looper;

import adbase.LoadAdError;
import config.DefaultConfig;
import e4.c_2;

public final class AdLoader {
    private final c_2 adListener;

    AdLoader(c_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd(DefaultConfig request) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
