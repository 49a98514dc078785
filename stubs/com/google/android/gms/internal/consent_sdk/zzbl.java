// Stand-in for UMP's form-loaded listener: never called, since no consent form is ever available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentCallback;

public final class zzbl {
    public zzbl(Activity activity, ConsentCallback callback) {
    }
}
