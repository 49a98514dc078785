// Stand-in for a Google Mobile Ads offline store: two SharedPreferences files ("gads_offline_pings",
// "gads_offline_signals") that zzk and zzl really clear.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfsb {
    private final Context context;

    private zzfsb(Context context) {
        this.context = context;
    }

    public static zzfsb zzj(Context context) throws IOException {
        if (context == null) {
            throw new IOException("No context for the offline store");
        }
        return new zzfsb(context);
    }

    public void zzk() throws IOException {
        clear(this.context, "gads_offline_pings");
    }

    public void zzl() throws IOException {
        clear(this.context, "gads_offline_signals");
    }

    static void clear(Context context, String file) throws IOException {
        if (!context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit()) {
            throw new IOException("Could not clear " + file);
        }
    }
}
