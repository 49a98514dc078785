// Stand-in for Google Mobile Ads' AdLoader.Builder: builds a loader that never fills (see AdLoader).
package adloader;

import android.content.Context;

import e4.c_2;
import m4.f0_2;
import v4.d_2;

public final class AdLoaderBuilder {
    public final f0_2 adLoader = new f0_2();
    private c_2 adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    // The native-ad listener is not kept: there is never an ad to hand it.
    public AdLoaderBuilder forNativeAd(d_2 listener) {
        return this;
    }

    public AdLoaderBuilder withAdListener(c_2 listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(adListener);
    }
}
