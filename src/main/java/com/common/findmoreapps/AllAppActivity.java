/*
 * Builds the more-apps screen from its launch intent: it reads the platform value, whether ads are
 * on and the two native unit ids, sets up a divided vertical list backed by an AllAppAdapter, then
 * the toolbar and the banner slot. onResume then either asks for a banner or hides the slot, so
 * the banner view has to exist before the first resume.
 */
package com.common.findmoreapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.shortcut.SettingsShortcutHelper;

import androidx.appcompat.content.res.AppCompatResources;

import base.BaseActivity;

import com.common.findmoreapps.apps.AllAppAdapter;
import com.renmebex.settingsshortcut.R;

import java.util.ArrayList;

/**
 * "More apps" screen. Extras: platform (int), ad_enabled, ad_unit_id (banner) and
 * native_ad_unit_id_list (the even-slot unit, then the odd-slot one).
 */
public class AllAppActivity extends BaseActivity {

    public boolean adEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the list, the toolbar and the banner slot are all looked up in this
        // layout.
        setContentView(R.layout.activity_all_app);

        Intent intent = getIntent();
        int platform = intent.getIntExtra("platform", 1);
        adEnabled = intent.getBooleanExtra("ad_enabled", false);
        // A missing extra gives null, and a list with fewer than two entries throws at get(1)
        // below.
        ArrayList<String> nativeUnitIds = intent.getStringArrayListExtra("native_ad_unit_id_list");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(this);
        divider.setDrawable(AppCompatResources.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        // A fixed size lets the list skip a relayout of itself when its rows change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new AllAppAdapter(this, platform, adEnabled, nativeUnitIds.get(0), nativeUnitIds.get(1)));

        initToolbar();
        setUpBannerAd(intent.getStringExtra("ad_unit_id"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Like the other screens, the banner is requested on each resume, or its slot hidden when ads are off.
        if (adEnabled) {
            loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initToolbar() {
        setHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.action_more_apps));
    }
}
