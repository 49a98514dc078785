/*
 * Builds the app picker rows from every installed application, sorted by label. Ad rows are added
 * by the base adapter, and a full-screen ad comes before each launch when one is ready.
 * loadPackages fills items, copies it into items2 and refreshes the list. A tap wraps the item
 * from items2 in an AdSession: with an interstitial present the ad is shown with a callback
 * carrying that session, otherwise the session finishes at once and a new load starts. openPackage
 * fires the action at a package: URI.
 */
package com.renmebex.settingsshortcut.packages;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import ads.AdEventHandler;
import ads.AdListenerTask;

import adsupport.AdSession;

import app.shortcut.SettingsShortcutHelper;

import com.common.packages.PackageListBaseAdapter;
import com.renmebex.settingsshortcut.R;

import interstitial.InterstitialAd;

import java.util.ArrayList;

import packagelist.PackageItem;

/**
 * Installed apps for a settings action that needs a package; a tap fires the action for that app.
 */
public final class PackageListAdapter extends PackageListBaseAdapter {
    /**
     * Used unchanged as the intent action in openPackage for every tapped app.
     */
    public final String action;
    public InterstitialAd interstitialAd;

    public PackageListAdapter(Context context, String action) {
        super(context);
        this.action = action;
        // Starting the load here gives an interstitial time to arrive before the first tap;
        // onItemClick treats null as none ready.
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(context, context.getString(R.string.admob_ad_unit_app_selection_full_id),
                SettingsShortcutHelper.createDefaultConfig(), new AdEventHandler(this, 0));
    }

    @Override
    public final void loadPackages() {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<PackageItem> packages = new ArrayList<>();
        // Flag 0 asks for all installed applications with no extra metadata. Icons and labels are
        // read one by one on the calling thread.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            packages.add(new PackageItem(packageManager.getApplicationIcon(info),
                    packageManager.getApplicationLabel(info).toString(), info.packageName));
        }
        // Sorted before the ad rows go in; app labels mix cases, so case is ignored.
        packages.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        items.clear();
        items.addAll(packages);
        // Ad rows are added only after sorting, so the label comparator never sees them.
        insertAdViews();
        // items keeps the whole list for the search filter; items2 is what is shown.
        items2.clear();
        items2.addAll(items);
        // The first argument is the same start offset, 4, that getAdStartOffset reports.
        loadNativeAd(getAdStartOffset(), 0);
        notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items2, the list currently shown, which can be a filtered subset of
        // items.
        AdSession session = new AdSession(this, 0, items2.get(position));
        // Without a loaded interstitial the package opens at once.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdListenerTask(this, session, 0));
            interstitialAd.show(currentActivity);
        } else {
            session.finish();
            // After a launch without an ad, a new load begins so a later tap may get one.
            loadInterstitialAd();
        }
    }

    public final void openPackage(PackageItem item) {
        try {
            // For example, action android.settings.APPLICATION_DETAILS_SETTINGS with package
            // com.example gives data package:com.example.
            context.startActivity(new Intent(action, Uri.parse("package:" + item.packageName)));
        } catch (ActivityNotFoundException e) {
            // When no activity handles the action for that URI, a short toast is shown instead of
            // the exception propagating.
            Toast.makeText(context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final String getAdUnitId(boolean even) {
        // even picks the even-row native unit; false picks the odd-row one.
        return context.getString(even ? R.string.admob_ad_unit_item_even_native_id : R.string.admob_ad_unit_item_odd_native_id);
    }

    @Override
    public final int getAdLayoutRes() {
        return R.layout.shortcut_list_native_ad_item;
    }

    @Override
    public final int getAdStartOffset() {
        // loadPackages passes this same 4 to loadNativeAd.
        return 4;
    }

    @Override
    public final int getMaxAdCount() {
        return 4;
    }

    @Override
    public final void onAdInserted() {
    }
}
