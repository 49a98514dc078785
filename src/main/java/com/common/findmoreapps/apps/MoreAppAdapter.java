/*
 * Shows sorted app entries and native ad rows in one RecyclerView list held in the inherited
 * items. The constructor fills the list from the subclass's loadApps, can interleave inflated
 * NativeAdView placeholders, and requests the ad for position 0. Each ad row stays hidden until
 * its selectedPositions flag turns true; binding reads that flag and moves the ad view into the
 * holder's container. onDestroy releases every ad view when the lifecycle reaches ON_DESTROY.
 */
package com.common.findmoreapps.apps;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.MoreAppNativeAdListener;
import androidx.appcompat.widget.RowClickListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.AdMobEventForwarder;

import com.common.ad.AdmobListBaseAdapter;

import com.renmebex.settingsshortcut.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbes;

import adloader.AdLoaderBuilder;
import adloader.Options;
import adloader.OptionsBuilder;

import java.util.ArrayList;
import java.util.Collections;

import moreapps.MoreAppItem;

import nativead.NativeAdViewHolder;

import packagelist.PackageHolder;

import adremote.OptionsWrapper;

import adlog.AdLog;

public abstract class MoreAppAdapter extends AdmobListBaseAdapter {

    /**
     * Unit used for even ad positions; fallbackAdUnitId serves odd ones.
     */
    public final String adUnitId;
    public final String fallbackAdUnitId;
    public final int type;

    public MoreAppAdapter(Context context, int type, boolean enableChartBoostAd, String adUnitId, String fallbackAdUnitId) {
        super(context);

        this.type = type;
        this.adUnitId = adUnitId;
        this.fallbackAdUnitId = fallbackAdUnitId;

        // add apps to the list
        synchronized (this) {
            this.items.clear();

            ArrayList appList = loadApps(type);
            // Sorting happens before ads are inserted because NativeAdView entries are not
            // Comparable and would make the sort throw; loadApps must return mutually comparable
            // items.
            Collections.sort(appList);
            this.items.addAll(appList);

            boolean insertAds = enableChartBoostAd;

            if (insertAds) {
                int offset = 0;     // position in list
                int adspace = 0;    // number of ads inserted
                int spacing = 12;   // ad spacing

                // The bound is re-read after each insert, so ads land 11 apps apart: with 30 apps,
                // ads go in at 0, 12 and 24, and the loop stops at 36 against size 33. An empty
                // list gets no ads, and four is the cap.
                for (int i = offset; i < items.size() - offset && adspace < 4; i += spacing, adspace++) {
                    this.items.add(i, (NativeAdView)this.inflater.inflate(R.layout.more_app_list_native_ad_item, null));
                }
            }

            // Only position 0 is requested here; when no ad sits there, loadNativeAd returns at
            // once.
            loadNativeAd(0, 0);
        }

        notifyDataSetChanged();
    }

    /**
     * Runs from the constructor, before any subclass constructor body, so implementations can rely
     * only on inherited state such as context.
     */
    public abstract ArrayList loadApps(int flag);

    public final void loadNativeAd(int listPos, int adUnitPos) {
        // Out-of-range and non-ad positions are ignored silently.
        if (listPos >= items.size()) {
            return;
        }

        Object view = items.get(listPos);
        if (!(view instanceof NativeAdView)) {
            return;
        }

        NativeAdView nativeAdView = (NativeAdView)view;

        // Hide the ad placeholder until an ad has loaded
        synchronized (this) {
            // Clearing the flag keeps the slot hidden if it is rebound before the ad arrives.
            selectedPositions.put(listPos, false);
            nativeAdView.setVisibility(View.GONE);
        }

        // Example: adUnitPos 0 and 2 use adUnitId, while 1 and 3 use fallbackAdUnitId.
        boolean useLiveAd = adUnitPos % 2 == 0;
        final String unitId = useLiveAd ? adUnitId : fallbackAdUnitId;

        // load new ads
        AdLoaderBuilder nativeAdBuilder = new AdLoaderBuilder(context, unitId);
        nativeAdBuilder.forNativeAd(new MoreAppNativeAdListener(this, listPos, adUnitPos, nativeAdView));

        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.enabled = true;
        Options enableCustomMute = new Options(optionsBuilder);

        // If setting the options fails, the error is logged and the ad is still requested without
        // them.
        try {
            nativeAdBuilder.adLoader.setNativeOptions(
                    new zzbes(4, false, -1, false, 1,
                            new OptionsWrapper(enableCustomMute), true, 0, 0, false, 1-1));
        } catch (RemoteException arg2) {
            AdLog.logError("Failed to specify native ad options", arg2);
        }

        nativeAdBuilder.withAdListener(new AdMobEventForwarder(this, nativeAdView, 1));
        nativeAdBuilder.build().loadAd(SettingsShortcutHelper.createDefaultConfig());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Ad rows are type 0 and app rows type 1; onCreateViewHolder and onBindViewHolder treat
        // every value other than 1 as an ad.
        if (this.items.get(position) instanceof NativeAdView) {
            return 0;
        }

        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != 1) {
            NativeAdView nativeAdView = (NativeAdView)this.items.get(position);

            synchronized (this) {
                boolean result = this.selectedPositions.get(position);
                nativeAdView.setVisibility(result ? View.VISIBLE : View.GONE);
            }

            ViewGroup container = (ViewGroup)((NativeAdViewHolder)holder).container;
            // A recycled holder may still contain an earlier ad view.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // A view may have only one parent; without detaching it here, addView would throw when
            // the ad view moves to another holder.
            if (nativeAdView.getParent() != null) {
                ((ViewGroup)nativeAdView.getParent()).removeView(nativeAdView);
            }

            container.addView(nativeAdView);
        }
        else {
            // App rows take their icon from a resource id and get a RowClickListener for taps.
            MoreAppItem item = (MoreAppItem)this.items.get(position);
            ((PackageHolder)holder).icon.setImageResource(item.iconRes);
            ((PackageHolder)holder).title.setText(item.title);
            ((PackageHolder)holder).container.setOnClickListener(new RowClickListener(this, 3, item));
        }
    }

    // creates the view holder for the given view type
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater layoutInflater = this.inflater;
        View itemView = null;
        if (viewType != 1) {
            itemView = layoutInflater.inflate(R.layout.more_app_list_native_ad_item, parent, false);
            return new NativeAdViewHolder(itemView);
        }

        itemView = layoutInflater.inflate(R.layout.more_app_list_item, parent, false);
        return new PackageHolder(itemView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (Object o : this.items) {
            if (o instanceof NativeAdView) {
                ((NativeAdView) o).destroy();
            }
        }
    }

}
