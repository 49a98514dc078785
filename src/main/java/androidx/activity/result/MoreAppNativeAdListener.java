package androidx.activity.result;

import android.app.Activity;
import android.view.View;

import app.shortcut2.NativeAdCallback;

import com.common.findmoreapps.apps.MoreAppAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded native ad into its slot of the more-apps list and asks for the next slot's ad.
 */
public final class MoreAppNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MoreAppAdapter adapter;
    public final int listPos;
    public final int adUnitPos;
    public final NativeAdView adView;

    public MoreAppNativeAdListener(MoreAppAdapter adapter, int listPos, int adUnitPos, NativeAdView adView) {
        this.adapter = adapter;
        this.listPos = listPos;
        this.adUnitPos = adUnitPos;
        this.adView = adView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Slots are 12 rows apart and alternate between the two ad units.
        adapter.loadNativeAd(listPos + 12, adUnitPos + 1);
        // currentActivity is cleared when an activity is destroyed.
        Activity activity = adapter.currentActivity;
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        NativeAdCallback.bindAssets(adView, nativeAd);
        // The adapter reads the flag under its own lock when it binds the row.
        synchronized (adapter) {
            adapter.selectedPositions.put(listPos, true);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
