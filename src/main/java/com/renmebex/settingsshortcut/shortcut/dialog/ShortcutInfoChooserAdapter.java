/*
 * Feeds the chooser dialog's list: a header row built from the selected ShortcutItem's icon and
 * label, then action rows whose clicks go to ChooserActionClickListener. showInterstitialAd checks
 * the shortcut's database record: a known, available shortcut goes through an interstitial ad, or
 * straight to an AdSession task when none is held, while any other shortcut is launched at once by
 * launchShortcutAction. Registering with the process lifecycle in the constructor leads to
 * onCreate, which starts the interstitial load. launchShortcutAction tries an explicit component,
 * a package list screen or an action intent, and falls back to a toast.
 */
package com.renmebex.settingsshortcut.shortcut.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;

import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.packages.PackageListActivity;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;

import java.util.ArrayList;

import selection.ShortcutSelectionHolder;

import dao.ShortcutDao;

import data.ShortcutRecord;

import shortcutquery.ShortcutQueries;

import interstitial.InterstitialAd;

import ads.AdEventHandler;
import ads.AdListenerTask;

import adsupport.AdSession;

import chooser.ChooserActionClickListener;
import chooser.ChooserActionItem;
import chooser.ChooserHeaderItem;
import chooser.ChooserItem;
import chooser.ChooserViewHolder;

/**
 * 快捷方式信息选择列表的适配器
 */
public class ShortcutInfoChooserAdapter
        extends RecyclerView.Adapter
        implements LifecycleObserver {

    public final Context context;
    /**
     * Index 0 always holds the header; actions follow in the order added, which gives 2 rows below
     * API 26 and 3 from API 26 on.
     */
    public final ArrayList options = new ArrayList<>();
    public final ShortcutDao shortcutDao;
    public final LayoutInflater inflater;

    public final ShortcutInfoChooserDialog dialog;

    // 插页广告
    public InterstitialAd interstitialAd;

    /**
     * Its subtitle is the database key in showInterstitialAd and, for plain action items, the
     * intent action in launchShortcutAction.
     */
    public ShortcutItem shortcutInfo;

    public ShortcutInfoChooserAdapter(Context context, ShortcutItem shortcutInfo, ShortcutInfoChooserDialog dialog) {
        super();
        this.context = context;
        this.dialog = dialog;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getPackageManager();
        shortcutDao = SettingsShortcutDatabase.getInstance(context.getApplicationContext()).getShortcutDao();

        // 先放一个标题项，后跟操作项：打开设置，以及（API 26 及以上）创建快捷方式。
        options.add(0, new ChooserHeaderItem(null, ""));
        options.add(new ChooserActionItem(1, R.drawable.baseline_settings_black_24, context.getString(R.string.go_settings)));
        // The create-shortcut action is offered only from API 26 (Android O); below that the list
        // holds just the header and the settings row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.add(new ChooserActionItem(2, R.drawable.baseline_shortcut_black_24, context.getString(R.string.make_shortcut)));
        }

        // 设置所选的快捷方式信息。
        this.shortcutInfo = shortcutInfo;
        // The placeholder header at index 0 is replaced in place, so the header stays first;
        // shortcutInfo must not be null, since its icon and label are read here.
        options.set(0, new ChooserHeaderItem(
                shortcutInfo.loadIcon(context),
                shortcutInfo.label
        ));

        // 注册以侦听生命周期事件
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    /**
     * 标题项为 0；操作项为 1
     *
     * @param position 当前位置
     * @return 0或者是1
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = options.get(position);
        // Only the header is a ChooserHeaderItem, so only position 0 yields type 0.
        return (item instanceof ChooserHeaderItem) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Both row kinds share ChooserItem for their title, so the title is set before branching
        // on the type.
        ChooserItem item = (ChooserItem) options.get(position);

        ChooserViewHolder viewHolder = (ChooserViewHolder) holder;
        viewHolder.titleView.setText(item.title);
        ImageView iconView = viewHolder.iconView;
        if (viewType != 0) {
            // 设置 icon
            ChooserActionItem actionItem = (ChooserActionItem) item;
            // Action rows show a drawable resource id, while the header shows the drawable already
            // loaded from the shortcut.
            iconView.setImageResource(actionItem.iconRes);
            // Set click listener
            viewHolder.itemView.setOnClickListener(new ChooserActionClickListener(this, actionItem));
        } else {
            // 获取图标
            ChooserHeaderItem headerItem = (ChooserHeaderItem) item;
            iconView.setImageDrawable(headerItem.icon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View entryView;
        // Both branches build the same ChooserViewHolder type and differ only in layout, so both
        // layouts must provide the title and icon views it binds.
        if (viewType != 0) {
            // 用于操作项的布局
            entryView = inflater.inflate(R.layout.shortcut_info_chooser_item, parent, false);
            return new ChooserViewHolder(entryView);
        } else {
            // 用于 title 的布局
            entryView = inflater.inflate(R.layout.shortcut_info_chooser_title_item, parent, false);
            return new ChooserViewHolder(entryView);
        }
    }

    /**
     * Three outcomes: no record means insert then launch; a record that is not available means
     * launch directly; an available record takes the ad path and returns.
     */
    public final void showInterstitialAd() {
        // 查找快捷方式记录，判断是否需要先展示广告。
        ShortcutRecord shortcutEntity = ShortcutQueries.findShortcut(shortcutDao, shortcutInfo.subtitle);
        if (shortcutEntity != null) {
            // Use is recorded for every record found, whether or not the ad path follows.
            shortcutDao.recordUse(shortcutInfo.subtitle);
            if (shortcutEntity.available) {

                // 获取一次 SettingsShortcutHelper 的类锁
                synchronized (SettingsShortcutHelper.class) {
                }

                // 广告关闭后或没有广告时执行的任务。
                AdSession task = new AdSession(this, 2);

                // resetState runs before the ad decision, and again in the no-ad branch after the
                // task has run.
                SettingsShortcutHelper.resetState();

                // 插页广告已加载则显示，否则直接执行任务。
                final InterstitialAd ad = interstitialAd;
                // A null field means no interstitial is held; the task then runs at once and a new
                // load is started for the next time.
                if (ad != null) {
                    // 为插页广告设置全屏内容回调。
                    ad.setFullScreenContentCallback(new AdListenerTask(this, task, 1));

                    // 显示插页广告。
                    ad.show(null);
                } else {
                    // 运行提供的任务。
                    task.finish();

                    SettingsShortcutHelper.resetState();

                    // 插页广告尚未加载，重新加载。
                    loadInterstitialAd();
                }
                // Returning here skips the direct launch below; what happens after the ad is left
                // to the AdSession task.
                return;
            }
        } else {
            // A SQLiteConstraintException is taken to mean the record already exists; it is
            // ignored and the launch still goes ahead.
            try {
                // 将快捷方式插入数据库
                shortcutDao.insert(new ShortcutRecord(shortcutInfo.subtitle));
            } catch (SQLiteConstraintException ignored) {
                // 记录已存在时忽略
            }
        }

        // 不需要广告时直接执行快捷方式操作。
        launchShortcutAction(shortcutInfo);
    }

    /**
     * The load is asynchronous and its result goes to AdEventHandler; showInterstitialAd uses
     * whatever interstitialAd holds at the moment it runs.
     */
    public final void loadInterstitialAd() {
        InterstitialAd.load(
                context,
                context.getString(R.string.admob_ad_unit_shortcut_unified_full_id),
                SettingsShortcutHelper.createDefaultConfig(),
                new AdEventHandler(this, 1)
        );
    }

    /**
     * The selection is stored in the static holder before any launch attempt, so it stays set even
     * when every attempt fails and only the toast appears.
     */
    public final void launchShortcutAction(ShortcutItem item) {

        // 记录当前选中的快捷方式。
        ShortcutSelectionHolder.selectedShortcut = item;

        final Context context = this.context;
        final String activityAction;
        // The checks go in this order: component, then pinned, then the subtitle as an action; the
        // first branch that applies decides the path.
        if (item.component != null) {
            // 启动 Activity。
            try {
                Intent componentIntent = new Intent();
                componentIntent.setComponent(item.component);
                // Any exception from the explicit launch falls through to the toast; the pinned
                // path below has no catch at all.
                context.startActivity(componentIntent);
                return;
            } catch (Exception ignored) {
            }
        } else if (item.pinned) {
            // 启动包列表 Activity。
            Intent intent = new Intent(context, PackageListActivity.class);
            // PackageListActivity receives the subtitle under "action" and the label under
            // "actionName".
            intent.putExtra("action", item.subtitle);
            intent.putExtra("actionName", item.label);
            context.startActivity(intent);
            return;
        } else {
            // 启动支持的快捷方式目标。
            activityAction = item.subtitle;
            try {
                // The subtitle is used directly as the Intent action string.
                Intent actionIntent = new Intent(activityAction);
                context.startActivity(actionIntent);
                return;
            } catch (Exception e) {
                // 处理不可用的更新跳转
                if ("android.settings.MODULE_UPDATE_SETTINGS".equals(activityAction)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName(
                                "com.android.vending",
                                "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint"
                        ));
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        }

        // Reached when the component launch fails, or when the action launch and any fallback both
        // fail.
        Toast.makeText(context, context.getString(R.string.toast_not_support_action), Toast.LENGTH_SHORT).show();
    }

    /**
     * ProcessLifecycleOwner's lifecycle is already created when a new observer is added, and the
     * lifecycle library brings that observer up to the current state, so this runs right after the
     * constructor registers the adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // 获取一次 SettingsShortcutHelper 的类锁
        synchronized (SettingsShortcutHelper.class) {
        }
        loadInterstitialAd();
    }
}
