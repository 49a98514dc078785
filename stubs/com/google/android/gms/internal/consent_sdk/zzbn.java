// Stand-in for UMP's consent-form loader: no form is ever available, so every load fails.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    public void zzb(zzbl onLoaded, zzbm onFailed) {
        onFailed.onConsentFormLoadFailure();
    }
}
