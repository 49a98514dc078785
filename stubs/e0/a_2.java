// Stand-in for AndroidX DrawableCompat (R8-renamed): setTint through the framework.
package e0;

import android.graphics.drawable.Drawable;

public final class a_2 {

    // setTint
    public static void g(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
