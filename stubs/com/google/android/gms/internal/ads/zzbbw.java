// Stand-in for Google Mobile Ads' flag constants: the keys clearStorageOnIdlessMode looks up in AdsSettings.
package com.google.android.gms.internal.ads;

public final class zzbbw {
    public static final String zzfB = "delete_offline_upload_db";
    public static final String zzcJ = "clear_offline_queries";
    public static final String zzcK = "clear_offline_events";
}
