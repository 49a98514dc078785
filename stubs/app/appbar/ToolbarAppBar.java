// Stand-in for appcompat's ToolbarActionBar: a Toolbar acting as the action bar, and the window callback told about its menu panel.
package app.appbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAppBar {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarAppBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    // Stand-in for ToolbarWidgetWrapper: holds the Toolbar.
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
