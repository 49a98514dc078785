// Stand-in for androidx.core's WindowInsetsControllerCompat API 30 impl: wraps the platform WindowInsetsController.
package app.insets;

import android.view.View;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        this(view.getWindowInsetsController());
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
        this.controller = controller;
    }
}
