// Stand-in for AndroidX ContextCompat (R8-renamed): its lock object and getColor.
package a0;

import android.content.Context;

public final class e_2 {
    // sLock
    public static final Object a = new Object();

    // getColor
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
