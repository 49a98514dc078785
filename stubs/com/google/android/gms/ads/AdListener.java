// Stand-in for Google Mobile Ads' AdListener: no-op hooks; the ads stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

import adbase.LoadAdError;

public abstract class AdListener {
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
