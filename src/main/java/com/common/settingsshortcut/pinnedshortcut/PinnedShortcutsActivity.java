/*
 * Screen that lists the shortcuts currently pinned to the launcher in a vertical RecyclerView,
 * with native ads mixed in by PinnedShortcutsAdapter and a banner ad below. onCreate wires the
 * views, adapter, pull-to-refresh listener, toolbar and banner. onResume rebuilds the list from
 * ShortcutManager every time the screen comes back to the front, then decides whether the banner
 * is shown. refreshShortcutList is the one path that fills the adapter: it wraps each ShortcutInfo
 * in a ShortcutModel, sorts the models, calls insertAdViews, then copies the result into items4,
 * the list the adapter binds.
 */
package com.common.settingsshortcut.pinnedshortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;

import base.BaseActivity;

import com.renmebex.settingsshortcut.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refresh.RefreshListener;

import app.shortcut.SettingsShortcutHelper;

import pinned.ShortcutModel;

/**
 * This activity lists all pinned shortcuts on the home screen.
 */
public class PinnedShortcutsActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    public ShortcutManager shortcutManager;
    public PinnedShortcutsAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinned_shortcuts);

        // The activity and the adapter each fetch their own ShortcutManager; onResume reads this
        // one, while refreshShortcutList reads the adapter's.
        shortcutManager = getSystemService(ShortcutManager.class);
        adapter = new PinnedShortcutsAdapter(this);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Init RecyclerView
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this);
        // Replaces the decoration's default divider with the app's divider drawable.
        mDividerItemDecoration.setDrawable(AppCompatResources.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);
        // Declares that the RecyclerView's own size does not depend on the adapter contents, so
        // data changes do not force a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Set up the toolbar.
        initToolbar();

        // Commercial ads.
        int bannerAdUnit = R.string.admob_ad_unit_pinned_shortcuts_banner_id;
        // The banner is only set up here; whether it is loaded or hidden is decided on each
        // onResume.
        setUpBannerAd(getString(bannerAdUnit));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so shortcuts pinned or unpinned while the screen was away show up
        // at once.
        refreshShortcutList();

        // Show the banner only while there are pinned shortcuts.
        synchronized (SettingsShortcutHelper.class) {
        }
        // Queries the pinned shortcuts again instead of reusing the refresh result. With zero
        // pinned shortcuts, bannerAdView is hidden and no banner request is made.
        if (shortcutManager.getPinnedShortcuts().size() > 0) {
            loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initToolbar() {
        setHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.pinned_shortcut_on_home_screen));
    }

    /**
     * Reloads the pinned shortcuts into the adapter, sorted, and reloads the native ad.
     */
    public final void refreshShortcutList() {
        PinnedShortcutsAdapter adapter = this.adapter;
        // items is the adapter's own working list; ads are inserted into it before it is copied
        // into items4.
        ArrayList list = adapter.items;
        // items is cleared and refilled, so repeated refreshes never duplicate entries.
        list.clear();
        List<ShortcutInfo> pinnedShortcuts = adapter.shortcutManager.getPinnedShortcuts();
        String countMessage = "# of pinned shortcuts: " + pinnedShortcuts.size();
        ArrayList models = new ArrayList<>();
        for (ShortcutInfo info : pinnedShortcuts) {
            models.add(new ShortcutModel(info));
        }
        // The sort relies on ShortcutModel being Comparable, so the display order is whatever its
        // compareTo defines.
        Collections.sort(models);
        list.addAll(models);
        adapter.insertAdViews();
        // items4 is the list the adapter actually binds, so it is replaced with a copy of
        // items after ads are inserted.
        adapter.items4.clear();
        adapter.items4.addAll(list);
        // Requests a replacement ad for position 4 with ad count 0, which picks the even ad unit.
        // loadNativeAd returns without doing anything if items4 has four or fewer entries, or if
        // entry 4 is not a NativeAdView.
        adapter.loadNativeAd(4, 0);
        // A full data-set change is signalled because items4 was replaced wholesale rather than
        // edited item by item.
        this.adapter.notifyDataSetChanged();
    }


}
