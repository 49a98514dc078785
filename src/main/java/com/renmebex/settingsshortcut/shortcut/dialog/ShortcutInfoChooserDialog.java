/*
 * Shows a bottom sheet that lists the chosen shortcut's header and actions through
 * ShortcutInfoChooserAdapter and holds a banner ad in a separate container. The shortcut item and
 * banner unit id come from the three-argument constructor and are carried across recreation by
 * onSaveInstanceState and onCreate; the banner view itself is not saved. onCreateView either moves
 * a supplied AdView into this sheet or, when none was given, builds, sizes and loads a new banner
 * from the stored unit id.
 */
package com.renmebex.settingsshortcut.shortcut.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;

import androidx.appcompat.content.res.AppCompatResources;

import com.renmebex.settingsshortcut.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import chooser.BannerAdListener;

/**
 * 快捷方式信息选择对话框
 */
public class ShortcutInfoChooserDialog extends BottomSheetDialogFragment {

    // 视图组件
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * Holds the banner: either the reused view that was passed in or the one built in
     * onCreateView.
     */
    public FrameLayout adContainer;

    public Context context;

    /**
     * Set only when no banner was passed in; stays null when cachedBannerAd is reused.
     */
    public AdView bannerAdView;
    public ShortcutInfoChooserAdapter adapter;

    /**
     * This constructor leaves shortcutInfo null. onCreate() restores it from saved state, and onCreateView() needs
     * it because the adapter reads its icon and label.
     */
    public ShortcutInfoChooserDialog() {
    }

    /**
     * Not written to saved state, so after the fragment is recreated it is null and onCreateView
     * builds a new banner instead.
     */
    public AdView cachedBannerAd;
    public ShortcutItem shortcutInfo;
    public String bannerAdUnitId;

    /**
     * A non-null adView is reused in onCreateView() instead of creating a new banner. bannerAdUnitId is used
     * only when adView is null.
     */
    public ShortcutInfoChooserDialog(ShortcutItem info, String bannerAdUnitId, AdView adView) {
        this.shortcutInfo = info;
        this.bannerAdUnitId = bannerAdUnitId;
        this.cachedBannerAd = adView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A null bundle means a fresh start, so the values from the constructor stay in place.
            shortcutInfo = savedInstanceState.getParcelable("SHORTCUT_INFO");
            bannerAdUnitId = savedInstanceState.getString("BANNER_AD_UNIT_ID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载根布局
        rootView = inflater.inflate(R.layout.fragment_shortcut_info_chooser_dialog, container, false);

        // 获取上下文
        context = getContext();
        // 设置适配器
        adapter = new ShortcutInfoChooserAdapter(context, shortcutInfo, this);

        // 设置横幅广告的容器
        adContainer = rootView.findViewById(R.id.ad_container);

        // 获取列表
        recyclerView = (RecyclerView) rootView.findViewById(R.id.shortcut_info_chooser_recycler_view);

        // 添加分隔线
        DividerItemDecoration decoration = new DividerItemDecoration(getContext());
        decoration.setDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);

        recyclerView.setHasFixedSize(true); // 向 RecyclerView 提示它可以优化

        // 创建线性布局管理器。这使它的方向垂直。
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // 设置项目动画。
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置对应的适配器
        recyclerView.setAdapter(adapter);

        // 获取一次 SettingsShortcutHelper 的类锁
        synchronized (SettingsShortcutHelper.class) {
        }
        // The adapter and list are set up before the banner, so the list appears whichever banner
        // path runs.
        AdView adView = this.cachedBannerAd;
        if (adView != null) {
            // 复用传入的横幅广告视图
            ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
            if (parentViewGroup != null) {
                // The view is detached first because a View can have only one parent;
                // removeAllViews then also empties whatever else the old container still held.
                parentViewGroup.removeView(adView);
                parentViewGroup.removeAllViews();
            }
            adContainer.addView(adView);
        } else {
            // 创建一个横幅广告视图。
            bannerAdView = new AdView(getContext());
            bannerAdView.setAdUnitId(bannerAdUnitId); // 设置广告单元 id

            // 将横幅广告添加到布局中。
            adContainer.addView(bannerAdView);

            // 根据屏幕宽度计算广告尺寸
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // The width is converted to density-independent units as in ShortcutAdapter: 720 px at
            // density 2.0 gives 360.
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);
            // Uses getActivity() for both the window metrics and the size call, so this path reads
            // the host activity's display.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
            bannerAdView.setAdSize(adSize);

            // 设置广告监听器。
            bannerAdView.setAdListener(new BannerAdListener(this, 0));
            // 加载广告
            bannerAdView.loadAd(SettingsShortcutHelper.createDefaultConfig());
        }

        // 返回根视图
        return rootView;
    }

    /**
     * Only the shortcut item and the unit id are saved; the adapter and banner view are rebuilt in
     * onCreateView.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate().
        outState.putParcelable("SHORTCUT_INFO", shortcutInfo);
        outState.putString("BANNER_AD_UNIT_ID", bannerAdUnitId);
    }
}
