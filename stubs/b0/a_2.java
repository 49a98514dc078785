// Stand-in for AndroidX AppCompatResources (R8-renamed): getDrawable through the framework.
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    // getDrawable
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
