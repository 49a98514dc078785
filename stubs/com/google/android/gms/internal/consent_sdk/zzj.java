// Stand-in for UMP's ConsentInformation: reports consent not required (status 1) instead of asking Google's servers.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.updates.UpdateListener;

public final class zzj {
    // 1 = not required, 2 = required; a test may set 2.
    public static int status = 1;

    public int getConsentStatus() {
        return status;
    }

    // Ads may be requested unless consent is still required.
    public boolean canRequestAds() {
        return status != 2;
    }

    public void requestConsentInfoUpdate(Activity activity, UpdateListener onSuccess) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
