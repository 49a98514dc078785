// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener; the ads stand-in never calls it.
package v4;

public interface d_2 {
    void onNativeAdLoaded(f_2 nativeAd);
}
