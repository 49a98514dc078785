// Stand-in for UMP's form-load-failure listener: ends the consent step through the app's callback.
package com.google.android.gms.internal.consent_sdk;

import app.consent.ConsentCallback;

public final class zzbm {
    private final ConsentCallback callback;

    public zzbm(ConsentCallback callback) {
        this.callback = callback;
    }

    public void onConsentFormLoadFailure() {
        callback.onDone(null);
    }
}
