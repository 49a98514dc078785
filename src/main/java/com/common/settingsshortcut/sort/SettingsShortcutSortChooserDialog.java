/*
 * Fills a bottom sheet with the labels of sort_modes and a newly built adaptive banner; the
 * hosting MainActivity, not this class, handles a pick, and adContainer is kept in a field only so
 * that BannerAdListener can hide it.
 */
package com.common.settingsshortcut.sort;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.shortcut.SettingsShortcutHelper;

import chooser.BannerAdListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Bottom sheet with the six sort orders; a tap goes to MainActivity.onItemClick (positions 0..5).
 */
public class SettingsShortcutSortChooserDialog extends BottomSheetDialogFragment {

    public final MainActivity activity;
    public final String bannerAdUnitId;
    /**
     * Not final, because it is only set in onCreateView; it stays null until the view exists.
     */
    public FrameLayout adContainer;

    public SettingsShortcutSortChooserDialog(MainActivity activity, String bannerAdUnitId) {
        this.activity = activity;
        this.bannerAdUnitId = bannerAdUnitId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sort_chooser_dialog, container, false);

        ListView listView = rootView.findViewById(R.id.sort_list_view);
        // List position i is array entry i, so the order of sort_modes must match the positions
        // MainActivity expects.
        String[] modes = activity.getResources().getStringArray(R.array.sort_modes);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, modes));
        listView.setOnItemClickListener(activity);

        // A new banner each time the sheet opens; BannerAdListener kind 2 hides the slot on no fill.
        adContainer = rootView.findViewById(R.id.ad_container);
        AdView bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(bannerAdUnitId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels over density; for example, 1080 px at density 2.75 gives 392.7,
        // which the cast cuts to 392 dp.
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        bannerAd.setAdListener(new BannerAdListener(this, 2));
        adContainer.addView(bannerAd);
        bannerAd.loadAd(SettingsShortcutHelper.createDefaultConfig());
        return rootView;
    }
}
