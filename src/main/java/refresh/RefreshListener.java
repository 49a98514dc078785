package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsActivity;

/**
 * Pull to refresh on the pinned-shortcuts list.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PinnedShortcutsActivity activity;

    public RefreshListener(PinnedShortcutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The reload is synchronous, so the spinner can stop right after it.
        activity.refreshShortcutList();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
