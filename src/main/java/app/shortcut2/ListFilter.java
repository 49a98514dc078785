/*
 * Filters the list held by one of four adapter classes, chosen by filterType, against a typed
 * query. performFiltering runs on the Filter's worker thread. It reads the adapter's full list and
 * builds a new list of matches. publishResults then runs on the main thread, stores that list in a
 * separate field of the adapter and calls notifyDataSetChanged. Types 0 to 2 do case-insensitive
 * substring matching and return the whole list for an empty query. Any other type does prefix
 * matching over PrefixFilterAdapter.allItems, and for an empty query it publishes nothing, so the
 * shown list stays as it was.
 */
package app.shortcut2;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import app.widget.PrefixFilterAdapter;

import com.renmebex.settingsshortcut.shortcut.ShortcutAdapter;
import com.common.packages.PackageListBaseAdapter;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;

import java.util.ArrayList;

import packagelist.PackageItem;

import pinned.ShortcutModel;

public final class ListFilter extends Filter {
    public final Filterable source;
    public final int filterType;


    /**
     * filterType decides which adapter class source is cast to in both methods, so source must be
     * of the matching class or the casts throw.
     */
    public ListFilter(Filterable source, int filterType) {
        this.filterType = filterType;
        this.source = source;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (this.filterType) {
            case 0: {
                // The query and the compared fields are both lowercased, which makes the match
                // ignore case: for example "wi" matches the label "Wi-Fi".
                String string = charSequence.toString().toLowerCase();
                ArrayList<Object> matches = new ArrayList<>();
                // An empty query matches the whole items list. A non-empty query keeps the matches.
                // items3 is left alone here: this runs off the main thread while it is shown.
                if (string.isEmpty()) {
                    matches.addAll(((ShortcutAdapter) this.source).items);
                } else {
                    for (Object obj : ((ShortcutAdapter) this.source).items) {
                        // A non-empty query never keeps entries that are not ShortcutItem,
                        // although an empty query copies them along with the rest.
                        if (obj instanceof ShortcutItem) {
                            ShortcutItem shortcutItem = (ShortcutItem) obj;
                            // label and description are lowercased with no null check, so both
                            // must be non-null. subtitle and component are null-checked before
                            // use.
                            if (shortcutItem.label.toLowerCase().contains(string) || shortcutItem.description.toLowerCase().contains(string)) {
                                matches.add(obj);
                            } else {
                                // component is matched through its toString() form, so a query on
                                // part of its package or class name also keeps the item.
                                if ((shortcutItem.subtitle != null && shortcutItem.subtitle.toLowerCase().contains(string)) || (shortcutItem.component != null && shortcutItem.component.toString().toLowerCase().contains(string))) {
                                    matches.add(obj);
                                }
                            }
                        }
                    }
                }
                // publishResults installs this new list as items3 on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }
            case 1: {
                String string = charSequence.toString().toLowerCase();
                ArrayList<Object> matches = new ArrayList<>();
                if (string.isEmpty()) {
                    matches.addAll(((PackageListBaseAdapter) this.source).items);
                } else {
                    for (Object obj : ((PackageListBaseAdapter) this.source).items) {
                        if (obj instanceof PackageItem) {
                            PackageItem packageEntry = (PackageItem) obj;
                            // A package entry matches on its label or its package name: for
                            // example "sett" keeps an entry whose package is com.android.settings.
                            if (packageEntry.label.toLowerCase().contains(string) || packageEntry.packageName.toLowerCase().contains(string)) {
                                matches.add(obj);
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }
            case 2: {
                String string = charSequence.toString().toLowerCase();
                ArrayList<Object> matches = new ArrayList<>();
                if (string.isEmpty()) {
                    matches.addAll(((PinnedShortcutsAdapter) this.source).items);
                } else {
                    for (Object obj : ((PinnedShortcutsAdapter) this.source).items) {
                        if (obj instanceof ShortcutModel) {
                            ShortcutModel pinnedShortcut = (ShortcutModel) obj;
                            // A match on the pinned label or on its id, the shortcut's action,
                            // keeps the entry.
                            if (pinnedShortcut.label.toLowerCase().contains(string) || pinnedShortcut.primaryKey.toLowerCase().contains(string)) {
                                matches.add(obj);
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }
            // For any other filterType, a null or empty query leaves values null and count 0.
            // publishResults reads that as no change.
            default: {
                FilterResults resetFilter = new FilterResults();
                if (!TextUtils.isEmpty(charSequence)) {
                    ArrayList arrayList = new ArrayList();
                    for (String name : ((PrefixFilterAdapter) this.source).allItems) {
                        // This is a prefix test: "bl" keeps "Bluetooth" but not "Enable". The
                        // query is lowercased again on every pass of the loop.
                        if (name.toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                            arrayList.add(name);
                        }
                    }
                    resetFilter.values = arrayList;
                    // count is set only on this path, and types 0 to 2 leave it at 0.
                    resetFilter.count = arrayList.size();
                }
                return resetFilter;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Installs the filtered list on the matching adapter and then calls its notifyDataSetChanged().
        switch (this.filterType) {
            case 0:
                ((ShortcutAdapter) this.source).items3 = (ArrayList) filterResults.values;
                ((ShortcutAdapter) this.source).notifyDataSetChanged();
                break;
            case 1:
                ((PackageListBaseAdapter) this.source).items2 = (ArrayList) filterResults.values;
                ((PackageListBaseAdapter) this.source).notifyDataSetChanged();
                break;
            case 2:
                ((PinnedShortcutsAdapter) this.source).items4 = (ArrayList) filterResults.values;
                ((PinnedShortcutsAdapter) this.source).notifyDataSetChanged();
                break;
            default:
                // A null values means the query was empty, so the adapter keeps its current items
                // and is not refreshed.
                if (filterResults.values != null) {
                    ((PrefixFilterAdapter) this.source).items = (ArrayList) filterResults.values;
                    ((PrefixFilterAdapter) this.source).notifyDataSetChanged();
                    break;
                }
                break;
        }
    }
}
