/*
 * Shows package entries and native ad rows in one RecyclerView list kept in items2, with filtering
 * through ListFilter. Subclasses fill items2 in loadPackages and choose ad units and the ad layout
 * through the getAdUnitId and getAdLayoutRes hooks. An ad row stays hidden until its
 * selectedPositions flag turns true; binding reads that flag and moves the ad view into the
 * holder's container. onDestroy, driven by the lifecycle adapter, releases every ad view.
 */
package com.common.packages;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.RowClickListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.AdMobEventForwarder;
import app.shortcut2.ListFilter;
import app.shortcut2.NativeAdCallback;

import nativead.NativeAdViewHolder;

import com.renmebex.settingsshortcut.R;
import com.common.ad.AdmobListBaseAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbes;

import adloader.AdLoaderBuilder;
import adloader.Options;
import adloader.OptionsBuilder;

import java.util.ArrayList;

import packagelist.PackageHolder;
import packagelist.PackageItem;

import adremote.OptionsWrapper;

import adlog.AdLog;

public abstract class PackageListBaseAdapter extends AdmobListBaseAdapter implements AdapterView.OnItemClickListener, Filterable {

    /**
     * Holds mixed PackageItem and NativeAdView entries; counts, view types and binding all read
     * this list rather than the inherited items.
     */
    public ArrayList items2;
    public String query;

    public PackageListBaseAdapter(Context context) {
        super(context);
        this.items2 = new ArrayList();
        context.getPackageManager();
    }

    @Override
    public final int getItemCount() {
        return this.items2.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 marks an ad row and 1 a package row; onCreateViewHolder gives any value other
        // than 1 the ad layout.
        if (this.items2.get(position) instanceof NativeAdView) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        if (viewType != 1) {
            View nativeAdView = (NativeAdView) this.items2.get(position);

            synchronized (this) {
                // The flag that loadNativeAd sets to false decides whether the ad view shows.
                boolean result = this.selectedPositions.get(position);
                nativeAdView.setVisibility(result ? View.VISIBLE : View.GONE);
            }

            ViewGroup container = (ViewGroup) ((NativeAdViewHolder)viewHolder).container;
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // Detaching from a previous parent is required, since addView throws for a view that
            // already has one.
            if (nativeAdView.getParent() != null) {
                ((ViewGroup)nativeAdView.getParent()).removeView(nativeAdView);
            }
            container.addView(nativeAdView);
            return;
        }

        // Package rows use the item's drawable icon and its label.
        PackageItem item = (PackageItem) this.items2.get(position);
        PackageHolder packageHolder = (PackageHolder) viewHolder;
        packageHolder.icon.setImageDrawable(item.icon);
        packageHolder.title.setText(item.label);
        packageHolder.container.setOnClickListener(new RowClickListener(this, 4, item));
    }

    // creates the view holder for the given view type
    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView viewGroup, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        View inflate;

        if (viewType == 1) {
            return new PackageHolder(
                    layoutInflater.inflate(R.layout.package_list_item, viewGroup, false));
        }

        // The ad row layout comes from the subclass hook rather than a fixed resource.
        inflate = layoutInflater.inflate(getAdLayoutRes(), viewGroup, false);
        return new NativeAdViewHolder(inflate);
    }


    /**
     * Expected to populate items2; nothing in this class calls it.
     */
    public abstract void loadPackages();

    @Override
    public final Filter getFilter() {
        // A new ListFilter is created on each call.
        return new ListFilter(this, 1);
    }

    public final void loadNativeAd(int listPos, int adUnitPos) {
        // Out-of-range and non-ad positions are ignored.
        if (listPos >= this.items2.size()) {
            return;
        }

        Object view = this.items2.get(listPos);
        if (!(view instanceof NativeAdView)) {
            return;
        }

        NativeAdView nativeAdView = (NativeAdView)view;

        // Hide the ad placeholder until an ad has loaded
        synchronized (this) {
            // Marks the slot hidden so a rebind before the ad arrives keeps it GONE.
            selectedPositions.put(listPos, false);
            nativeAdView.setVisibility(View.GONE);
        }

        boolean useLiveAd = (adUnitPos % 2 == 0);
        // Example: adUnitPos 2 passes true and 3 passes false; the subclass maps that flag to a
        // unit id.
        final String unitId = getAdUnitId(useLiveAd);

        // load new ads
        AdLoaderBuilder nativeAdBuilder = new AdLoaderBuilder(context, unitId);
        // The callback also receives the chosen unit id.
        nativeAdBuilder.forNativeAd(new NativeAdCallback(this, unitId, listPos, adUnitPos, nativeAdView, 1));

        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.enabled = true;
        Options enableCustomMute = new Options(optionsBuilder);

        // A failure to set options is logged, and the ad is still requested.
        try {
            nativeAdBuilder.adLoader.setNativeOptions(
                    new zzbes(4, false, -1, false, 1,
                            new OptionsWrapper(enableCustomMute), true, 0, 0, false, 1-1));
        } catch (RemoteException arg2) {
            AdLog.logError("Failed to specify native ad options", arg2);
        }

        nativeAdBuilder.withAdListener(new AdMobEventForwarder(this, nativeAdView, 2));
        nativeAdBuilder.build().loadAd(SettingsShortcutHelper.createDefaultConfig());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Each NativeAdView in items2 is destroyed; package items are skipped.
        for (Object o : this.items2) {
            if (o instanceof NativeAdView) {
                ((NativeAdView) o).destroy();
            }
        }
    }

}
