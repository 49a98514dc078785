/*
 * Main screen that lists settings shortcuts in a RecyclerView, with a sort chooser, a search view
 * in the toolbar, a banner ad and an options menu of extra screens and store links. onCreate
 * builds the views and starts a background reload through a single-thread executor. It also moves
 * the FCM topic subscription to one keyed by the device's whole-hour GMT offset. Picking a row in
 * the sort dialog sets sortMode, which setSortMode mirrors into the adapter, and then starts the
 * same reload. Back closes an open search, or else shows a quit dialog or finishes the activity.
 */
package com.renmebex.settingsshortcut;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.shim.TaggedAdapter;
import app.shortcut.SettingsShortcutHelper;

import com.google.android.gms.tasks.OnFailureCompletionListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import base.AdBaseActivity;

import com.renmebex.settingsshortcut.shortcut.ShortcutAdapter;
import com.common.findmoreapps.AllAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsActivity;
import com.common.settingsshortcut.sort.SettingsShortcutSortChooserDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import config.DefaultConfig;

import dialog.QuitAdDialog;
import dialog.QuitDialogCallback;

import com.google.android.gms.common.util.concurrent.HandlerExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prefs.PrefUtils;

import com.google.firebase.messaging.TopicOperation;

import quitdialog.QuitAdDialogBuilder;

import search.SearchQueryListener;

import searchview.SearchViewCallback;

import topic.TopicSubscriptionListener;

import util.RandomUtils;

/**
 * Implements AdapterView.OnItemClickListener so that onItemClick can turn a row position into a
 * sort mode.
 */
public class MainActivity extends AdBaseActivity implements AdapterView.OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Current sort mode. onCreate starts it at 1, and onItemClick sets it to a value from 1 to 6.
     */
    public int sortMode;
    public SettingsShortcutSortChooserDialog sortDialog;
    public View progressView;
    public ShortcutAdapter adapter;
    public RecyclerView recyclerView;
    public MaterialSearchView searchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The sort dialog is built once here and reused. onOptionsItemSelected only shows it while
        // it is not already added.
        sortDialog = new SettingsShortcutSortChooserDialog(this, getString(R.string.admob_ad_unit_shortcut_sort_dialog_banner_id));
        adapter = new ShortcutAdapter(this);
        // setSortMode writes into adapter, so it has to run after the adapter is created on the
        // line above.
        setSortMode(1);

        recyclerView = findViewById(R.id.recycler_view);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 16));
        searchView.setOnSearchViewListener(new SearchViewCallback(this));

        progressView = findViewById(R.id.progress_view);

        setUpBannerAd(getString(R.string.admob_ad_unit_main_banner_id));

        // Runs the first shortcut load off the main thread, and hands the task a handler bound to
        // the main looper. shutdown() only blocks new submissions, so the queued task still runs
        // and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new androidx.appcompat.widget.ShortcutReloadTask(new TaggedAdapter(this, 16), handler, 9));
        executor.shutdown();

        synchronized (SettingsShortcutHelper.class) {}
        SettingsShortcutHelper.resetState();

        // Keep the FCM topic subscription in line with the current GMT offset
        {
            int gmtOffset, currentGmt, previousGmt;
            previousGmt = PrefUtils.getInt(this, "PreviousGmt");
            // getOffset includes daylight saving at the current instant. Integer division of
            // milliseconds by 3600000 truncates toward zero, so UTC+5:30 gives 5 and UTC-3:30
            // gives -3.
            gmtOffset = TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 3600000;
            // Negative offsets wrap into the range 0 to 23, so -5 becomes 24 + (-5) = 19 and the
            // topic suffix never has a minus sign.
            currentGmt = gmtOffset >= 0 ? gmtOffset : 24 + gmtOffset;
            // A stored -1 skips the removal, and so does an unchanged offset. Otherwise the old
            // topic is sent with operation code 0.
            if (previousGmt != -1 && previousGmt != currentGmt) {
                String fcmTopicUnsubscribe = "launch_gmt_" + previousGmt;
                FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicOperation(fcmTopicUnsubscribe, 0));
            }
            String fcmTopicSubscribe = "launch_gmt_" + currentGmt;
            // The current topic is sent with code 1 on every launch, even when it is unchanged. A
            // TopicSubscriptionListener is attached to run on the main thread if that task fails.
            Task firebaseMessagingTask = FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicOperation(fcmTopicSubscribe, 1));
            TopicSubscriptionListener onFailureListener = new TopicSubscriptionListener(this, fcmTopicSubscribe);
            HandlerExecutor executorTask = TaskExecutors.MAIN_THREAD;
            OnFailureCompletionListener taskSubscription = new OnFailureCompletionListener(executorTask, onFailureListener);
            firebaseMessagingTask.listeners.add(taskSubscription);
            firebaseMessagingTask.flushListeners();
            // Saving the offset lets the next launch compare against it and drop the old topic.
            PrefUtils.putInt(this, "PreviousGmt", currentGmt);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 1000
        // identifies this request in the permission result.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_DENIED)
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.POST_NOTIFICATIONS},1000);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        synchronized (SettingsShortcutHelper.class) {}
        // The banner is reloaded on every resume, with a fresh default config each time.
        loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
    }

    @Override
    public final void onBackPressed() {
        // While searchView.searchOpen is set, back is handed to searchView.closeSearch() and the activity stays open.
        if (searchView.searchOpen) {
            searchView.closeSearch();
        } else {
            synchronized (SettingsShortcutHelper.class) {}
            RandomUtils.getInstance();
            // Show the quit dialog in about 16 of 100 cases
            if ((long) (RandomUtils.random.nextDouble() * 100L) <= 15L) {
                DefaultConfig settingsShortcutConfig = SettingsShortcutHelper.createDefaultConfig();
                String nativeAdId = getString(R.string.admob_ad_unit_quit_native_id);
                QuitAdDialogBuilder b = new QuitAdDialogBuilder(this, nativeAdId);
                QuitDialogCallback onReview;
                onReview = new QuitDialogCallback(false, this, this);
                String positive = getString(R.string.ad_dialog_review), negative = getString(R.string.ad_dialog_quit);
                b.callback=onReview;
                b.positiveText=positive;
                b.negativeText=negative;
                b.config = settingsShortcutConfig;
                QuitAdDialog dialogWindow = new QuitAdDialog(b);
                dialogWindow.show();
            }
            else finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // searchView must already be set in onCreate, because it is linked here to the search menu
        // item.
        searchView.setMenuItem(item);
        // The pinned-shortcut screen needs API 26, so its item is hidden on older versions.
        // onOptionsItemSelected checks the version again before starting it.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O) menu.findItem(R.id.action_shortcuts_on_home_screen).setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.action_sort) {
            // The isAdded check keeps showNow from being called on a fragment instance that is
            // already added, which FragmentManager would reject.
            if (!sortDialog.isAdded()) sortDialog.showNow(getSupportFragmentManager(), sortDialog.getTag());
            return true;
        }
        if (item.getItemId()==R.id.action_shortcuts_on_home_screen) {
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) startActivity(new Intent(this, PinnedShortcutsActivity.class));
            return true;
        }
        if (item.getItemId()==R.id.action_more_apps) {
            String adUnitId = getString(R.string.admob_ad_unit_more_apps_menu_banner_id);
            Intent intent = new Intent(this, AllAppActivity.class);
            intent.putExtra("platform", 1);
            synchronized (SettingsShortcutHelper.class) {}
            intent.putExtra("ad_enabled", true);
            intent.putExtra("ad_unit_id", adUnitId);
            ArrayList<String> list = new ArrayList<>();
            // Two native ad unit ids are passed to AllAppActivity, in even-then-odd order.
            list.add(getString(R.string.admob_ad_unit_more_apps_even_native_id)); list.add(getString(R.string.admob_ad_unit_more_apps_odd_native_id));
            intent.putStringArrayListExtra("native_ad_unit_id_list", list);
            startActivity(intent);
            return true;
        }
        if (item.getItemId()==R.id.action_privacy_policy) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            SettingsShortcutHelper.resetState();
            intent.putExtra("ad_enabled", true);
            intent.putExtra("banner_ad_unit_id", this.getString(R.string.admob_ad_unit_privacy_policy_banner_id));
            intent.putExtra("app", 1001);
            startActivity(intent);
            return true;
        }
        if (item.getItemId()==R.id.action_rate_app) {
            String appPackageName = getPackageName();
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            } catch (Exception e) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(this, getString(R.string.common_web_browser_not_installed), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        if (item.getItemId()==R.id.action_share_app) {
            String appPackageName = getPackageName();
            String textToShare = getString(R.string.common_share_app_title);
            String playStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
            // The shared text is the title, then a blank line, then the store link.
            String shareText = textToShare + "\n\n" + playStoreUrl;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            startActivity(Intent.createChooser(shareIntent, getString(R.string.common_share)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chooser is dismissed before the mode changes and the reload starts.
        sortDialog.dismiss();
        // Positions 0 to 5 map to sort modes 1 to 6, that is position + 1. Any other position
        // keeps the current mode but still runs the reload below.
        if (position == 0) {
            setSortMode(1);
        } else if (position == 1) {
            setSortMode(2);
        } else if (position == 2) {
            setSortMode(3);
        } else if (position == 3) {
            setSortMode(4);
        } else if (position == 4) {
            setSortMode(5);
        } else if (position == 5) {
            setSortMode(6);
        }
        // Each selection creates a new single-thread executor, paired with a handler on the main
        // looper; it is shut down once its one load has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new androidx.appcompat.widget.ShortcutReloadTask(new TaggedAdapter(this, 16), handler, 9));
        executor.shutdown();
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        // Copies the mode into adapter.adCount so the adapter sees the same value. adapter must be
        // non-null before this is called.
        adapter.adCount = this.sortMode;
    }



}
