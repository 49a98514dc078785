package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Paid-event listener (kind 13, the only one used): reports an ad's revenue to Analytics.
 */
public final class AdRevenueListener implements OnPaidEventListener {
    public final FirebaseAnalytics analytics;
    public final String adUnitId;

    public AdRevenueListener(FirebaseAnalytics analytics, int kind, String adUnitId) {
        this.analytics = analytics;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(long valueMicros, String currencyCode) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // Analytics expects the value in currency units, the ad SDK reports micros.
        params.putDouble("value", valueMicros / 1_000_000.0);
        params.putString("currency", currencyCode);
        analytics.logEvent("ad_revenue", params);
    }
}
