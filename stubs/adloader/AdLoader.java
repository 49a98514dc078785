// Stand-in for Google Mobile Ads' AdLoader: never fills; every load reports "no fill" to the ad listener.
package adloader;

import android.os.Handler;
import android.os.Looper;

import adbase.LoadAdError;
import config.DefaultConfig;
import com.google.android.gms.ads.AdListener;

public final class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(DefaultConfig request) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
