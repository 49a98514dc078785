/*
 * RecyclerView adapter for the pinned-shortcuts screen. It binds items4, a mixed list of
 * ShortcutModel entries and NativeAdView objects. At construction it loads the available
 * ShortcutItems and indexes them twice, by subtitle and by label, so each pinned shortcut can be
 * matched back to a known item when bound. Ad views are moved into a fresh container and shown
 * only when selectedPositions marks their position; loadNativeAd hides an ad and requests a
 * replacement through the Google Mobile Ads loader. showFullScreenAd either shows a loaded
 * interstitial with the shortcut action pending, or runs the action at once and loads an
 * interstitial for next time.
 */
package com.common.settingsshortcut.pinnedshortcut;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.settingsshortcut.R;
import com.common.ad.AdmobListBaseAdapter;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbes;

import dao.ShortcutDao;

import listeners.ErrorClickListener;

import adloader.AdLoaderBuilder;
import adloader.Options;
import adloader.OptionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import adremote.OptionsWrapper;

import adloader.AdLoaderDelegate;

import pinned.ShortcutClickListener;
import pinned.ShortcutModel;

import adlog.AdLog;

import interstitial.InterstitialAd;

import icons.IconUtils;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ListFilter;
import app.shortcut2.NativeAdCallback;
import app.shortcut2.AdMobEventForwarder;
import app.shortcut2.ShortcutItem;
import app.shortcut2.ShortcutViewHolder;

import ads.AdEventHandler;
import ads.AdListenerTask;

import adsupport.AdSession;

import nativead.NativeAdViewHolder;

public class PinnedShortcutsAdapter extends AdmobListBaseAdapter implements Filterable {

    /**
     * Read by the activity's refreshShortcutList to fetch the pinned shortcuts.
     */
    public final ShortcutManager shortcutManager;
    /**
     * Keyed by ShortcutItem.subtitle and looked up with ShortcutModel.primaryKey in
     * onBindViewHolder; this is the first match tried.
     */
    public final HashMap<String, ShortcutItem> shortcutsByPrimaryKey;
    /**
     * Keyed by ShortcutItem.label; used only when the primary-key lookup finds nothing.
     */
    public final HashMap<String, ShortcutItem> shortcutsBySecondaryKey;
    public final ArrayList<ShortcutItem> shortcutModels;

    /**
     * A null value means no interstitial is ready, and showFullScreenAd then runs the shortcut
     * action directly.
     */
    public InterstitialAd interstitialAd;

    /**
     * The list the RecyclerView actually sees: item count, view types and binding all read it, and
     * the activity refills it from items on each refresh.
     */
    public ArrayList<Object> items4 = new ArrayList<>();

    public PinnedShortcutsAdapter(Context context) {
        super(context);
        shortcutManager = context.getSystemService(ShortcutManager.class);

        // Prepare shortcut list for quick lookup.
        final SettingsShortcutDatabase database = SettingsShortcutDatabase.getInstance(context.getApplicationContext());
        final ShortcutDao dao = database.getShortcutDao();
        // Reads the inherited context field, set by the super constructor, rather than the
        // parameter.
        shortcutModels = SettingsShortcutHelper.getAvailableShortcuts(this.context);

        // Map shortcuts by the key matched against pinned shortcut ids, and by label.
        final HashMap<String, ShortcutItem> sShortcutsByTag1 = new HashMap<>();
        for (ShortcutItem item : shortcutModels) {
            // If two items share a subtitle, put keeps the later one in shortcutModels order.
            sShortcutsByTag1.put(item.subtitle, item);
        }
        shortcutsByPrimaryKey = sShortcutsByTag1;

        final HashMap<String, ShortcutItem> sShortcutsByTag2 = new HashMap<>();
        for (ShortcutItem item : shortcutModels) {
            // Duplicate labels resolve the same way: the last item with that label wins.
            sShortcutsByTag2.put(item.label, item);
        }
        shortcutsBySecondaryKey = sShortcutsByTag2;
    }

    @Override
    public final int getItemCount() {
        return items4.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Native ad views get view type 0, shortcut items view type 1.
        Object object = items4.get(position);
        // Any object that is not a NativeAdView, which in practice means a ShortcutModel, is type
        // 1; onCreateViewHolder and onBindViewHolder depend on this same split.
        return !(object instanceof NativeAdView) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        boolean fullSpans = viewType != 1;
        if (fullSpans) { // Ad views.
            NativeAdView adView = (NativeAdView) items4.get(position);

            // Keep the ad view hidden unless its position is flagged as visible.
            synchronized (this) {
                // selectedPositions is keyed by adapter position, so an ad is visible only after
                // its position is marked true; false hides it.
                if (selectedPositions.get(position)) {
                    adView.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                }
            }
            final NativeAdViewHolder holderCasted = (NativeAdViewHolder) holder;
            ViewGroup container = (ViewGroup) holderCasted.itemView;
            // A recycled holder may still contain the ad view it showed before, so it is emptied
            // first.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // A view can have only one parent; if the ad view is still attached to an earlier
            // holder, addView would throw IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        } else { // Actual content views.
            // This cast assumes every non-ad entry in items4 is a ShortcutModel.
            ShortcutModel model = (ShortcutModel) items4.get(position);
            final ShortcutViewHolder holderCasted = (ShortcutViewHolder) holder;

            // Look the shortcut up by its primary key first, then by its label.
            ShortcutItem shortcutItem =
                    shortcutsByPrimaryKey.get(model.primaryKey);
            if (shortcutItem != null) {
                holderCasted.iconView.setImageDrawable(shortcutItem.loadIcon(context));
                holderCasted.nameView.setText(shortcutItem.label);
                holderCasted.descView.setText(shortcutItem.description);
                // The two matched branches bind the same fields and differ only in the int passed
                // to ShortcutClickListener, 0 here and 1 for a label match.
                holderCasted.itemView.setOnClickListener(new ShortcutClickListener
                        (PinnedShortcutsAdapter.this, shortcutItem, 0));
            } else {
                // ShortcutItem is retrieved back by comparing label.
                shortcutItem = shortcutsBySecondaryKey.get(model.label);
                if (shortcutItem != null) {
                    holderCasted.iconView.setImageDrawable(shortcutItem.loadIcon(context));
                    holderCasted.nameView.setText(shortcutItem.label);
                    holderCasted.descView.setText(shortcutItem.description);

                    holderCasted.itemView.setOnClickListener(new ShortcutClickListener
                            (PinnedShortcutsAdapter.this, shortcutItem, 1));
                } else { // Should not be the case.
                    // No known shortcut matches by either key, so the row shows an exclamation
                    // icon and error texts and is given an ErrorClickListener.
                    holderCasted.iconView.setImageDrawable(IconUtils.createIconDrawable(context, R.string
                            .fa_exclamation_solid));
                    holderCasted.nameView.setText(R.string.pinned_shortcut_cannot_find_name);
                    holderCasted.descView.setText(R.string.pinned_shortcut_cannot_find_desc);
                    holderCasted.itemView.setOnClickListener(new ErrorClickListener
                            (PinnedShortcutsAdapter.this, 3));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Must mirror getItemViewType: type 1 gets a content holder, any other type an ad holder.
        if (viewType == 1) { // Content view.
            final View view = inflater.inflate(R.layout.shortcut_list_item, parent, false);
            return new ShortcutViewHolder(view);
        } else { // Ad view type.
            final View view = inflater.inflate(R.layout.shortcut_list_native_ad_item, parent, false);
            return new NativeAdViewHolder(view);
        }
    }

    @Override
    public final Filter getFilter() {
        // A new ListFilter is created on every call, built from this adapter.
        return new ListFilter(this, 2);
    }

    @Override
    public final void onAdInserted() {

    }

    @Override
    public final int getMaxAdCount() {
        // This list allows at most four ads; getAdStartOffset puts the first one at offset 4.
        return 4;
    }

    @Override
    public final int getAdLayoutRes() {
        return R.layout.shortcut_list_native_ad_item;
    }

    @Override
    public final int getAdStartOffset() {
        return 4;
    }

    @Override
    public final String getAdUnitId(boolean even) {
        // Picks the ad unit by parity. loadNativeAd passes adCount % 2 == 0, so counts 0 and 2 use
        // the even unit and counts 1 and 3 the odd one.
        if (even) {
            return context.getString(R.string.admob_ad_unit_pinned_shortcuts_even_native_id);
        } else {
            return context.getString(R.string.admob_ad_unit_pinned_shortcuts_odd_native_id);
        }
    }

    /**
     * Loads full screen ad in background.
     */
    public final void loadFullScreenAd() {
        int adUnitId = R.string.admob_ad_unit_pinned_shortcuts_full_id;
        // Loading is asynchronous; the outcome is delivered to AdEventHandler.
        InterstitialAd.load(context, context.getString(adUnitId),
                SettingsShortcutHelper.createDefaultConfig(),
                new AdEventHandler(this, 3));
    }

    /**
     * Triggers the loading of our full screen ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        synchronized (SettingsShortcutHelper.class) {
        }
        loadFullScreenAd();
    }

    /**
     * Cleans up our ad resources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Only NativeAdView entries hold ad resources; ShortcutModel entries are skipped.
        for (Object object : items4) { // Ad view type.
            if (object instanceof NativeAdView) {
                ((NativeAdView) object).destroy();
            }
        }
    }

    /**
     * Loads an ad that will replace the existing ad in the list.
     */
    public final void loadNativeAd(int realPosition, int adCount) {
        // Sanity check, the position may be past the end of the list.
        if (realPosition >= items4.size()) {
            // For example, with realPosition 4 and an items4 size of 4, this returns without
            // loading anything.
            return;
        }

        final Object item = items4.get(realPosition);
        if (!(item instanceof NativeAdView)) {
            // Sanity check, only ad views are reloaded.
            return;
        }

        final NativeAdView oldAdView = (NativeAdView) item;

        // Hide the existing one while the new ad loads.
        synchronized (this) {
            // Marking the position false also stops onBindViewHolder from showing the old ad if
            // the row is rebound before the new ad arrives.
            selectedPositions.put(realPosition, false);
            oldAdView.setVisibility(View.GONE);
        }

        // Even adCount uses the even unit, odd adCount the odd unit.
        String adUnitId = getAdUnitId(adCount % 2 == 0);
        final AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(context, adUnitId);

        // NativeAdCallback is given the ad unit, position, ad count and old view for the slot
        // being refreshed.
        adLoaderBuilder.forNativeAd(new NativeAdCallback
                (PinnedShortcutsAdapter.this, adUnitId, realPosition, adCount,
                        oldAdView, 2));

        // Pass the native ad options to the loader.
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.enabled = true;
        Options options = new Options(optionsBuilder);
        try {
            AdLoaderDelegate loaderDelegate = adLoaderBuilder.adLoader;
            OptionsWrapper optionsWrapper = new OptionsWrapper(options);
            // setNativeOptions can throw RemoteException; the error is logged and loading still
            // goes ahead without these options.
            loaderDelegate.setNativeOptions(new zzbes(4, false, -1, false, 1, optionsWrapper, true, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLog.logError("Failed to specify native ad options", e);
        }
        // The ad listener is also given the old ad view for this slot.
        adLoaderBuilder.withAdListener(new AdMobEventForwarder
                (PinnedShortcutsAdapter.this, oldAdView, 3));
        // The request uses the same default config as the banner and the interstitial.
        adLoaderBuilder.build().loadAd(SettingsShortcutHelper.createDefaultConfig());
    }

    /**
     * Shows the full screen ad if one is loaded, otherwise runs the shortcut action right away.
     */
    public final synchronized void showFullScreenAd(ShortcutItem shortcutItem) {
        SettingsShortcutHelper.resetState();

        // Wraps the pending action for shortcutItem. The ad branch hands it to AdListenerTask,
        // while the no-ad branch calls finish() on it directly.
        final AdSession pendingShortcutActionThunk =
                new AdSession(PinnedShortcutsAdapter.this,
                        1, shortcutItem);

        SettingsShortcutHelper.resetState();

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(
                    new AdListenerTask(PinnedShortcutsAdapter.this,
                            pendingShortcutActionThunk, 3));
            // show needs the activity in front, taken from the inherited currentActivity.
            interstitialAd.show(currentActivity);
        } else {
            // With no interstitial loaded, the shortcut action runs at once and a new load starts,
            // so a later click may show one.
            pendingShortcutActionThunk.finish();

            // Load for the next time.
            SettingsShortcutHelper.resetState();
            loadFullScreenAd();
        }
    }
}
