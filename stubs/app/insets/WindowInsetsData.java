// Stand-in for androidx.core's WindowInsetsCompat: wraps the platform WindowInsets.
package app.insets;

import android.view.WindowInsets;

public final class WindowInsetsData {
    public final WindowInsets insets;

    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
    }
}
