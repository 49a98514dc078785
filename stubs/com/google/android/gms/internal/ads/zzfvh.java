// Stand-in for Guava's Splitter.on(CharMatcher) (as shaded into Google Mobile Ads): splitToList keeps empty
// pieces and does not trim, so "a//b" gives [a, , b] and "" gives [""].
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzfvh {
    private final zzfui separator;

    private zzfvh(zzfui separator) {
        this.separator = separator;
    }

    public static zzfvh zzb(zzfui separator) {
        return new zzfvh(separator);
    }

    public List zze(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (this.separator.matches(text.charAt(i))) {
                pieces.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        pieces.add(text.subSequence(start, text.length()).toString());
        return Collections.unmodifiableList(pieces);
    }
}
