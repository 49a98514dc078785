// Stand-in for Guava's CharMatcher.is(char) (as shaded into Google Mobile Ads): matches one char.
package com.google.android.gms.internal.ads;

public final class zzfui {
    private final char match;

    private zzfui(char match) {
        this.match = match;
    }

    public static zzfui zzc(char match) {
        return new zzfui(match);
    }

    boolean matches(char c) {
        return c == this.match;
    }
}
