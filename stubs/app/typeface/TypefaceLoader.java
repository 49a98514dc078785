// Stand-in for androidx.core's TypefaceCompat statics: the implementation, the resource-font key and the typeface cache.
package app.typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.shim.TaggedAdapter;

public final class TypefaceLoader {
    // Kind 5 keeps the font families it built, keyed by native handle.
    public static final TaggedAdapter impl = new TaggedAdapter(5);

    public static final Cache cache = new Cache(16);

    public static String createResourceUid(Resources r, int id, String path, int cookie, int style) {
        return r.getResourcePackageName(id) + "-" + path + "-" + cookie + "-" + id + "-" + style;
    }

    public static final class Cache extends LruCache<String, Typeface> {
        public Cache(int maxSize) {
            super(maxSize);
        }
    }
}
