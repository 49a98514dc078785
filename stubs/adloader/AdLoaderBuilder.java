// Stand-in for Google Mobile Ads' AdLoader.Builder: builds a loader that never fills (see AdLoader).
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoaderBuilder {
    public final AdLoaderDelegate adLoader = new AdLoaderDelegate();
    private AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    // The native-ad listener is not kept: there is never an ad to hand it.
    public AdLoaderBuilder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(adListener);
    }
}
