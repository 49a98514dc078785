// Stand-in for Google Mobile Ads' OnPaidEventListener; the ads stand-in never calls it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(long valueMicros, String currencyCode);
}
