// Stand-in for a second Google Mobile Ads offline store: three SharedPreferences files ("gads_offline_requests",
// "gads_offline_queries", "gads_offline_events") that zzj, zzk and zzl really clear.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfsc {
    private final Context context;

    private zzfsc(Context context) {
        this.context = context;
    }

    public static zzfsc zzi(Context context) throws IOException {
        if (context == null) {
            throw new IOException("No context for the offline store");
        }
        return new zzfsc(context);
    }

    public void zzj() throws IOException {
        zzfsb.clear(this.context, "gads_offline_requests");
    }

    public void zzk() throws IOException {
        zzfsb.clear(this.context, "gads_offline_queries");
    }

    public void zzl() throws IOException {
        zzfsb.clear(this.context, "gads_offline_events");
    }
}
