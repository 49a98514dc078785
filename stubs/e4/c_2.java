// Stand-in for Google Mobile Ads' AdListener: no-op hooks; the ads stand-in only ever calls onAdFailedToLoad.
package e4;

import adbase.LoadAdError;

public abstract class c_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
