// Stand-in for UMP's internal precondition check: nothing to check without the real SDK.
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
