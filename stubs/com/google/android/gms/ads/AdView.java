// Stand-in for Google Mobile Ads' AdView (banner): never fills; every load reports "no fill" to its listener.
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.AdListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adbase.LoadAdError;
import config.DefaultConfig;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // The listener set when the answer arrives hears the failure, as with the real view.
    public void loadAd(DefaultConfig request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
