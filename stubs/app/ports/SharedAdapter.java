// Stand-in for two R8-merged androidx pieces: kind 0 is a WebMessagePort over a Chromium port handler; kind 8 reads a FontInfo's style for TypefaceCompat.
package app.ports;

import java.lang.reflect.InvocationHandler;

import app.fontquery.FontInfo;
import app.shim.TaggedAdapter;
import app.typeface.FontStyleReader;

public final class SharedAdapter implements FontStyleReader {
    public final int kind;
    public final Object delegate;

    public SharedAdapter(InvocationHandler port) {
        this.kind = 0;
        this.delegate = port;
    }

    public SharedAdapter(TaggedAdapter owner, int kind) {
        this.kind = kind;
        this.delegate = owner;
    }

    // The FontStyleReader role (kind 8).
    @Override
    public int weightOf(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }
}
