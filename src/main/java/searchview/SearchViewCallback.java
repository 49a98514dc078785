package searchview;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.renmebex.settingsshortcut.MainActivity;

public final class SearchViewCallback implements MaterialSearchView.SearchViewListener {
    public final MainActivity activity;

    public SearchViewCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchViewShown() {
    }

    @Override
    public final void onSearchViewClosed() {
        // Closing the search drops the filter, so the whole list shows again.
        activity.adapter.getFilter().filter("");
    }
}
