/*
 * Lists installed apps for one settings action taken from the intent extras "action" and
 * "actionName", and lets the user filter them by name. onCreate builds the adapter from the
 * action, attaches it to a vertical list and wires the search view, whose listener filters this
 * activity's adapter. Loading the packages comes last. The options menu then hands its search item
 * to the search view, and back presses close an open search before leaving the screen.
 */
package com.renmebex.settingsshortcut.packages;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.shortcut.SettingsShortcutHelper;

import base.BaseActivity;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.renmebex.settingsshortcut.R;

import search.SearchQueryListener;

/**
 * Picks the app that a package-bound settings action ("action") is fired for; titled with the
 * shortcut's name ("actionName").
 */
public class PackageListActivity extends BaseActivity {
    /**
     * Public because SearchQueryListener of kind 17 reaches the list through this field to filter
     * it.
     */
    public PackageListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set in onCreate; onCreateOptionsMenu and onBackPressed both read it, so they rely on
     * onCreate having run first.
     */
    public MaterialSearchView searchView;
    public String actionName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_list);

        Intent intent = getIntent();
        actionName = intent.getStringExtra("actionName");
        // A missing extra makes getStringExtra return null, which the adapter then keeps as its
        // action.
        adapter = new PackageListAdapter(this, intent.getStringExtra("action"));

        recyclerView = findViewById(R.id.recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(this);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        // Kind 17 makes the listener cast its owner to this activity and filter this adapter; kind
        // 16 belongs to the main screen.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 17));

        // The toolbar title is actionName, so this call must come after actionName is read from
        // the intent.
        initToolbar();
        setUpBannerAd(getString(R.string.admob_ad_unit_main_banner_id));

        // Runs after the adapter is attached, so the notifyDataSetChanged at the end of
        // loadPackages reaches a bound list.
        adapter.loadPackages();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new banner request with a fresh default config is made on every resume, not only on
        // creation.
        loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
    }

    @Override
    public final void initToolbar() {
        setHomeAsUpEnabled(true);
        setToolbarTitle(actionName);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_package_list, menu);
        // The menu is inflated after onCreate, so searchView is already set when the search item
        // is bound to it.
        searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public final void onBackPressed() {
        // An open search closes first; the screen stays.
        if (searchView.searchOpen) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
