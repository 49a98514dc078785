package search;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.packages.PackageListActivity;

/**
 * Narrows a screen's list as the query changes; kind 16 the main list, 17 the package list.
 */
public final class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final Object owner;
    public final int kind;

    public SearchQueryListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Handled here, so the search stays open on the filtered list.
        filter(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filter(newText);
        return true;
    }

    private void filter(String query) {
        // An empty query gives the whole list back.
        switch (kind) {
            case 16 -> ((MainActivity) owner).adapter.getFilter().filter(query);
            default -> ((PackageListActivity) owner).adapter.getFilter().filter(query);
        }
    }
}
