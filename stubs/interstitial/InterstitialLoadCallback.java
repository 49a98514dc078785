// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: no-op hooks for subclasses.
package interstitial;

import adbase.LoadAdError;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
