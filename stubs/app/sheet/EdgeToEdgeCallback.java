// Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback: keeps the sheet, its insets and window; nothing slides here.
package app.sheet;

import android.view.View;
import android.view.Window;

import app.insets.WindowInsetsData;

public final class EdgeToEdgeCallback {
    public final View sheet;
    public final WindowInsetsData insets;
    public Window window;

    public EdgeToEdgeCallback(View sheet, WindowInsetsData insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
