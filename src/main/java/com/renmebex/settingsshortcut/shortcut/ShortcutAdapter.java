/*
 * Backs a RecyclerView whose one list, items3, mixes shortcut entries with NativeAdView
 * placeholders, so each position's view type, holder and binding depend on the runtime class of
 * the stored object. Filtering goes through a ListFilter built around this adapter, and ad
 * placement values are supplied by overriding hooks of AdmobListBaseAdapter. loadNativeAd hides an
 * existing placeholder, then requests a native ad whose callback gets that same view, position and
 * insert index. A banner AdView is built and loaded once in the constructor, and each native ad
 * view still in the list is destroyed on ON_DESTROY.
 */
package com.renmebex.settingsshortcut.shortcut;

import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.RowClickListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.AdMobEventForwarder;
import app.shortcut2.ListFilter;
import app.shortcut2.NativeAdCallback;
import app.shortcut2.ShortcutItem;
import app.shortcut2.ShortcutViewHolder;

import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserDialog;
import com.common.ad.AdmobListBaseAdapter;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbes;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adloader.AdLoaderBuilder;
import adloader.Options;
import adloader.OptionsBuilder;

import java.util.ArrayList;

import adremote.OptionsWrapper;

import nativead.NativeAdViewHolder;

import dao.ShortcutDao;

import adlog.AdLog;

public class ShortcutAdapter
        extends AdmobListBaseAdapter
        implements Filterable {

    public final ShortcutDao shortcutDao;

    // 广告 banner
    public AdView bannerAdView;

    // 列表项：快捷方式和原生广告
    public ArrayList items3 = new ArrayList<>();

    public ShortcutInfoChooserDialog chooserDialog;

    public int adCount;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ShortcutAdapter(Context context) {
        // The base constructor has to run first, because setupBannerAd below reads context and
        // host, and this class never assigns either of them itself.
        super(context);
        shortcutDao = SettingsShortcutDatabase.getInstance(context.getApplicationContext()).getShortcutDao();

        // 获取一次 SettingsShortcutHelper 的类锁
        synchronized (SettingsShortcutHelper.class) {
        }
        // 设置 banner 广告
        setupBannerAd();
    }

    /**
     * 重写获取实际数据的数量的方法
     *
     * @return 返回数据的数量
     */
    @Override
    public final int getItemCount() {
        // 返回最终列表
        return items3.size();
    }

    /**
     * 重写判断实际获取数据类型的方法
     *
     * @param position 位置，一般不会大于数据的数量
     * @return 返回数据的类型，0 代表着原生广告，1 代表着实际数据
     */
    @Override
    public final int getItemViewType(int position) {
        // 获取列表中的当前项
        Object item = items3.get(position);
        // 如果获取的item是 NativeAdView 的实例，则返回 0
        return (item instanceof NativeAdView) ? 0 : 1;
    }

    // 这里绑定某个布局的具体方法，有两个参数：
    // 第一个是要绑定的 ViewHolder，第二个是绑定的第几个元素
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 判断当前的适配器是否填充数据项。
        if (getItemViewType(position) == 1) {
            // 获取当前位置的列表项
            ShortcutItem info = (ShortcutItem) items3.get(position);

            // Any item that is not a NativeAdView is cast to ShortcutItem, so items3 may hold only
            // those two kinds; anything else fails here with a ClassCastException.
            ShortcutViewHolder viewHolder = (ShortcutViewHolder) holder;
            // The icon is loaded again on every bind, using the adapter's context.
            viewHolder.iconView.setImageDrawable(info.loadIcon(context));
            viewHolder.nameView.setText(info.label);
            viewHolder.descView.setText(info.description);

            // Set click listener
            viewHolder.itemView.setOnClickListener(new RowClickListener(this, 2, info));
        } else {
            // 获取当前位置的原生广告 view
            NativeAdView nativeAdView = (NativeAdView) items3.get(position);

            // 根据状态显示或隐藏广告 view
            synchronized (this) {
                // Visibility is read under the adapter lock, the same lock loadNativeAd holds when
                // it marks a position false, so a placeholder whose ad is still loading binds as
                // GONE.
                nativeAdView.setVisibility(selectedPositions.get((position)) ? View.VISIBLE : View.GONE);
            }

            // The holder's root view is the container inflated from shortcut_list_native_ad_item;
            // a recycled holder may still carry an earlier ad, so it is emptied before use.
            ViewGroup container = (ViewGroup) ((NativeAdViewHolder) holder).itemView;
            if (container.getChildCount() > 0) container.removeAllViews();

            // If ad view has parent, remove it first
            if (nativeAdView.getParent() != null) {
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            }

            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // is still attached elsewhere, which is why it was detached just above.
            container.addView(nativeAdView);
        }
    }

    /**
     * 重写的创建具体布局的列表项的方法，因此如果发现有不同布局，则通过参数 viewType 的值来进行判断即可。
     *
     * @param parent   父布局
     * @param viewType 布局选择判断
     * @return 返回相对应的布局的列表项。
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // Any type other than 1 gets the ad layout; getItemViewType returns only 0 or 1, so type 0
        // always means a NativeAdView item.
        if (viewType != 1) {
            View adView = inflater.inflate(R.layout.shortcut_list_native_ad_item, parent, false);
            return new NativeAdViewHolder(adView);
        } else {
            View entryView = inflater.inflate(R.layout.shortcut_list_item, parent, false);
            return new ShortcutViewHolder(entryView);
        }
    }

    @Override
    public final Filter getFilter() {
        // A new ListFilter is created on every call, so separate callers never share one filter
        // object.
        return new ListFilter(this, 0);
    }

    // 必须实现的空方法
    @Override
    public final void onAdInserted() {
    }

    /**
     * Fixed values handed to AdmobListBaseAdapter through its overridable hooks; changing them
     * alters ad placement without touching the binding code here.
     */
    @Override
    public final int getMaxAdCount() {
        return 4;
    }

    @Override
    public final int getAdLayoutRes() {
        // The same layout that onCreateViewHolder inflates for view type 0, so both paths build
        // the same kind of ad container.
        return R.layout.shortcut_list_native_ad_item;
    }

    @Override
    public final int getAdStartOffset() {
        return 4;
    }

    @Override
    public final String getAdUnitId(boolean isEvenPosition) {
        // true selects the even unit id and false the odd one; loadNativeAd passes insertIndex % 2
        // == 0, so insert indexes 0, 2, 4 use the even unit and 1, 3, 5 the odd one.
        return context.getString(
                isEvenPosition ? R.string.admob_ad_unit_item_even_native_id : R.string.admob_ad_unit_item_odd_native_id
        );
    }

    /**
     * 设置 banner 横幅广告
     */
    public final void setupBannerAd() {
        final Context context = this.context;

        // 创建 banner 广告
        bannerAdView = new AdView(context);
        // The banner unit id comes from a string resource and is the same for every adapter
        // instance.
        bannerAdView.setAdUnitId(context.getString(R.string.admob_ad_unit_shortcut_dialog_banner_id));
        // 创建广告尺寸
        Display display = host.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to density-independent width, truncating: a 1080 px screen at
        // density 2.75 gives 392.7, so 392 is passed to the adaptive size call.
        int adWidth = (int) (widthPixels / density);
        // The anchored adaptive size is computed once, for the orientation current at
        // construction; nothing in this class resizes the banner later.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(host, adWidth);
        // 设置广告尺寸
        bannerAdView.setAdSize(adSize);
        // 加载广告请求
        bannerAdView.loadAd(SettingsShortcutHelper.createDefaultConfig());
    }

    /**
     * Called through ShortcutAdapter_LifecycleAdapter, which forwards ON_DESTROY only, so this
     * runs only when the adapter observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Only NativeAdView entries are destroyed; shortcut items and the banner AdView are left
        // as they are.
        for (Object ad : items3) if (ad instanceof NativeAdView) ((NativeAdView) ad).destroy();
    }

    public final void loadNativeAd(final int preferredPosition, final int insertIndex) {
        // A position at or past the end of items3 is ignored instead of throwing.
        if (preferredPosition >= items3.size()) return;
        Object preferredItem = items3.get(preferredPosition);
        // Only a NativeAdView placeholder can receive an ad; if a shortcut item sits at that
        // position, no request is made.
        if (!(preferredItem instanceof NativeAdView)) return;

        final NativeAdView nativeAdView = (NativeAdView) preferredItem;

        // 加载期间先隐藏该位置的广告 view。
        synchronized (this) {
            // The position is marked false under the same lock onBindViewHolder uses, so a rebind
            // during loading keeps the empty view hidden.
            selectedPositions.put(preferredPosition, false);
            nativeAdView.setVisibility(View.GONE);
        }

        // 按插入序号的奇偶选择广告单元
        final String adUnitId = getAdUnitId(insertIndex % 2 == 0);

        AdLoaderBuilder adLoader = new AdLoaderBuilder(context, adUnitId);
        // The callback receives the position, insert index and target view so the loaded ad can be
        // matched back to this placeholder.
        adLoader.forNativeAd(new NativeAdCallback(
                this,
                adUnitId,
                preferredPosition,
                insertIndex,
                nativeAdView,
                0
        ));

        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.enabled = true;
        Options options = new Options(optionsBuilder);

        // 设置原生广告选项。
        try {
            // If setting the native options throws RemoteException, the error is only logged and
            // the listener and request below still go ahead.
            adLoader.adLoader.setNativeOptions(new zzbes(4, false, -1, false, 1, new OptionsWrapper(options), true, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            AdLog.logError("Failed to specify native ad options", e);
        }

        // 设置 AdListener
        adLoader.withAdListener(new AdMobEventForwarder(this, nativeAdView, 0));

        // 创建原生广告 loader 并发出新的广告请求
        adLoader.build().loadAd(SettingsShortcutHelper.createDefaultConfig());
    }
}
