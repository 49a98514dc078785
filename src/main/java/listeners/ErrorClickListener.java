package listeners;

import android.view.View;
import android.widget.Toast;

import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;
import com.renmebex.settingsshortcut.R;

/**
 * Click on a pinned shortcut the app no longer lists (kind 3): there is nothing to open, so it says why.
 */
public final class ErrorClickListener implements View.OnClickListener {
    public final PinnedShortcutsAdapter adapter;
    public final int kind;

    public ErrorClickListener(PinnedShortcutsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(adapter.context, adapter.context.getString(R.string.pinned_shortcut_cannot_find_desc),
                Toast.LENGTH_SHORT).show();
    }
}
