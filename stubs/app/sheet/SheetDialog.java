// Stand-in for Material's BottomSheetDialog: a Dialog whose content sits in container, with its sheet behavior and edge-to-edge callback.
package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public final View container;
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
        container = new FrameLayout(context);
        setContentView(container);
    }
}
