// Stand-in for the UMP SDK's per-app entry point: hands out the one consent-information and form-loader pair.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    public static synchronized zza zza(Activity activity) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
