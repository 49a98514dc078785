/*
 * Supplies the app list and ad hooks for a MoreAppAdapter. loadApps builds one featured entry from
 * a string resource, drops this app's own package, then filters by the type flag; the base
 * constructor calls it, sorts the result and interleaves ads. The remaining overrides describe ad
 * units, layout and count without placing any rows.
 */
package com.common.findmoreapps.apps;

import android.content.Context;

import com.renmebex.settingsshortcut.R;

import java.util.ArrayList;

import moreapps.AppSpec;
import moreapps.MoreAppItem;

public class AllAppAdapter extends MoreAppAdapter {

    @Override
    public final ArrayList loadApps(int appId) {
        ArrayList items = new ArrayList();
        ArrayList itemsToBeRemoved = new ArrayList();

        AppSpec appSpec = new AppSpec(context.getString(R.string.app_name_update_android_system));
        appSpec.id = "0000749182";
        appSpec.featured = true;
        items.add(new MoreAppItem(appSpec));

        context.getResources().getConfiguration().locale.getLanguage();

        for (Object o : items) {
            MoreAppItem item = (MoreAppItem) o;
            // An entry for the running app's own package is removed so the list never offers the
            // app to itself.
            if (item.packageName.equals(context.getPackageName())) {
                itemsToBeRemoved.add(item);
            }

            // type 4 drops every app, type 3 keeps only promoted ones
            boolean remove = false;
            // Any type other than 3 or 4 keeps every entry.
            if (appId == 4) {
                remove = true;
            }
            else if (appId == 3) {
                remove = !item.promoted;
            }

            if (remove) {
                itemsToBeRemoved.add(item);
            }
        }

        // An item can be queued twice, once for its package and once for the type; removeAll
        // handles that without error.
        items.removeAll(itemsToBeRemoved);

        return items;
    }

    public AllAppAdapter(Context context, int type, boolean enableAds, String adUnitId, String fallbackAdUnitId) {
        super(context, type, enableAds, adUnitId, fallbackAdUnitId);
    }

    // MoreAppAdapter places its own ad rows, so these base hooks only describe them.
    @Override
    public final String getAdUnitId(boolean even) {
        // Same choice that MoreAppAdapter.loadNativeAd makes inline: even ad positions get
        // adUnitId, odd ones get the fallback.
        return even ? adUnitId : fallbackAdUnitId;
    }

    @Override
    public final int getAdLayoutRes() {
        return R.layout.more_app_list_native_ad_item;
    }

    @Override
    public final int getAdStartOffset() {
        return 0;
    }

    @Override
    public final int getMaxAdCount() {
        // Matches the cap of four in the MoreAppAdapter constructor's insertion loop.
        return 4;
    }

    @Override
    public final void onAdInserted() {
    }

}
