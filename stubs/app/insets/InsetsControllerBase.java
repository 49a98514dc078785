// Stand-in for androidx.core's WindowInsetsControllerCompat impl before API 30: works through the view.
package app.insets;

import android.view.View;

public final class InsetsControllerBase {
    public final View view;

    public InsetsControllerBase(View view) {
        this.view = view;
    }
}
