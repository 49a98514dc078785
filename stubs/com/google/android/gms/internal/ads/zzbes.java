// Stand-in for Google Mobile Ads' native-ad options parcel: keeps only the video options; the other values shape ads that never come.
package com.google.android.gms.internal.ads;

import adremote.OptionsWrapper;

public final class zzbes {
    public final OptionsWrapper videoOptions;

    public zzbes(int version, boolean b1, int i1, boolean b2, int i2, OptionsWrapper videoOptions,
            boolean b3, int i3, int i4, boolean b4, int i5) {
        this.videoOptions = videoOptions;
    }
}
