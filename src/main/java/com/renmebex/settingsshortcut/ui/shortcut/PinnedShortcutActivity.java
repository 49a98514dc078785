/*
 * Shows one settings shortcut as a card with its icon, label and description, rebuilt from the
 * intent extras that newIntent writes, alongside banner, native and interstitial ads. onCreate
 * binds the views, fills the card and toolbar, starts the banner and interstitial loads and opens
 * the shortcut DAO. onResume cross-fades the content, posts a delayed step and loads the banner
 * and native ad every time the screen comes back. onPause finishes the activity, so each launch
 * runs onCreate again. launchShortcut records a use of the shortcut in the database, then starts
 * its target and shows a toast when no route works.
 */
package com.renmebex.settingsshortcut.ui.shortcut;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.packages.PackageListActivity;
import com.common.commonlib.ad.NativeAdCardView;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.google.android.gms.internal.ads.zzbes;

import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;
import ads.AdEventHandler;

import listeners.ShortcutClickListener;

import adloader.AdLoaderBuilder;
import adloader.Options;
import adloader.OptionsBuilder;

import base.BaseActivity;

import adremote.OptionsWrapper;

import selection.ShortcutSelectionHolder;

import dao.ShortcutDao;

import data.ShortcutRecord;

import shortcutquery.ShortcutQueries;

import adlog.AdLog;

import viewutils.ViewFinder;

import bindings.ActivityPinnedShortcutBinding;

import interstitial.InterstitialAd;

import adlisteners.AdErrorListener;

public class PinnedShortcutActivity extends BaseActivity {
   public static final int NO_FLAGS;
   public ActivityPinnedShortcutBinding binding;
   /**
    * Built in onCreate from the extras; initToolbar and the card text read it, so it must be set
    * before they run.
    */
   public ShortcutItem shortcut;
   public InterstitialAd interstitialAd;
   public ScrollView scrollView;
   public LinearLayout progressView;
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Assigned last in onCreate; launchShortcut writes through it, so it needs onCreate to have
    * finished.
    */
   public ShortcutDao shortcutDao;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_pinned_shortcut, null, false);
      // Tracks the view being looked up so a missing one can be reported
      int missingId = R.id.action_txt;
      // Each lookup runs only if the one before it found its view. The first one to return null
      // falls through to the throw at the end, with missingId still naming that view.
      TextView actionTxt = (TextView) ViewFinder.findChildViewById(root, R.id.action_txt);
      if (actionTxt != null) {
         missingId = R.id.ad_container;
         FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, R.id.ad_container);
         if (adContainer != null) {
            missingId = R.id.cardview_shortcut;
            CardView shortcutCard = (CardView) ViewFinder.findChildViewById(root, R.id.cardview_shortcut);
            if (shortcutCard != null) {
               missingId = R.id.desc_txt;
               TextView descTxt = (TextView) ViewFinder.findChildViewById(root, R.id.desc_txt);
               if (descTxt != null) {
                  missingId = R.id.icon_img;
                  ImageView iconImg = (ImageView) ViewFinder.findChildViewById(root, R.id.icon_img);
                  if (iconImg != null) {
                     missingId = R.id.native_ad_cardview;
                     NativeAdCardView nativeAdCard = (NativeAdCardView) ViewFinder.findChildViewById(root,
                           R.id.native_ad_cardview);
                     if (nativeAdCard != null) {
                        missingId = R.id.progress_view;
                        LinearLayout progressLayout = (LinearLayout) ViewFinder.findChildViewById(root,
                              R.id.progress_view);
                        if (progressLayout != null) {
                           missingId = R.id.scrollview;
                           ScrollView scrollLayout = (ScrollView) ViewFinder.findChildViewById(root,
                                 R.id.scrollview);
                           if (scrollLayout != null) {
                              missingId = R.id.shortcut_desc_view;
                              LinearLayout shortcutDescLayout = (LinearLayout) ViewFinder.findChildViewById(root,
                                    R.id.shortcut_desc_view);
                              if (shortcutDescLayout != null) {
                                 // Reached only when all nine views were found; the root is cast
                                 // to ConstraintLayout.
                                 this.binding = new ActivityPinnedShortcutBinding((ConstraintLayout) root, actionTxt,
                                       adContainer, shortcutCard, descTxt, iconImg, nativeAdCard, progressLayout,
                                       scrollLayout, shortcutDescLayout);
                                 this.setContentView(this.binding.root);
                                 Intent intent = this.getIntent();
                                 // Missing numeric extras default to 0 and missing strings to
                                 // null.
                                 int resId = intent.getIntExtra("drawable_res_id", 0);
                                 int type = intent.getIntExtra("drawable_type", 0);
                                 String actionName = intent.getStringExtra("action_name");
                                 String action = intent.getStringExtra("action");
                                 String desc = intent.getStringExtra("desc");
                                 boolean requiresPkg = intent.getBooleanExtra("requires_pkg_name", false);
                                 String cnPkg = intent.getStringExtra("component_name_pkg");
                                 String cnCls = intent.getStringExtra("component_name_cls");
                                 // A component is built only when both halves are present;
                                 // newIntent writes both or neither.
                                 ComponentName cn = (cnPkg != null && cnCls != null) ? new ComponentName(cnPkg, cnCls) : null;
                                 this.shortcut = new ShortcutItem(resId, type, actionName, action, desc, requiresPkg, cn);

                                 this.scrollView = this.binding.scrollView;
                                 this.progressView = this.binding.progressView;
                                 // If the icon resource cannot be found, the image is hidden
                                 // instead of the failure escaping onCreate.
                                 try {
                                    this.binding.iconImage.setImageDrawable(this.shortcut.loadIcon(this));
                                 } catch (Resources.NotFoundException ex) {
                                    this.binding.iconImage.setVisibility(View.GONE);
                                 }
                                 this.binding.actionText.setText(this.shortcut.label);
                                 this.binding.descText.setText(this.shortcut.description);
                                 this.binding.shortcutCard.setOnClickListener(new ShortcutClickListener(this, 0));
                                 this.binding.nativeAdCard
                                       .setBackgroundColor(this.getResources().getColor(R.color.native_ad_cardview_bg_color));
                                 this.binding.nativeAdCard.setVisibility(View.GONE);
                                 // Runs after shortcut is assigned because it sets the toolbar
                                 // title from its label.
                                 this.initToolbar();
                                 this.setUpBannerAd(this.getString(R.string.admob_ad_unit_pinned_shortcut_banner_id));
                                 // Acquires and releases the helper's lock
                                 synchronized (SettingsShortcutHelper.class) {
                                 }
                                 this.loadFullAd();
                                 this.shortcutDao = SettingsShortcutDatabase.getInstance(this.getApplicationContext()).getShortcutDao();
                                 // Returning here skips the throw below, which is kept for a
                                 // missing view.
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Names the first missing view by its resource name, for example the entry for progress_view
      // when only that lookup failed.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Leaving the screen ends the activity, so it never sits paused in the back stack and the
      // next shortcut tap rebuilds it from fresh extras.
      this.finish();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      synchronized (SettingsShortcutHelper.class) {
      }
      // Releases the native ad held by the card when the activity goes away.
      this.binding.nativeAdCard.adHolder.destroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      SettingsShortcutHelper.crossFade(this.getApplicationContext(), scrollView, progressView, true);
      // Runs the step one second (1000 ms) after each resume, on the main thread.
      this.mainHandler.postDelayed(new androidx.activity.MainThreadStep(this, 10), 1000L);
      synchronized (SettingsShortcutHelper.class) {
      }
      // The banner is reloaded on every resume, not only after onCreate.
      this.loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
      String nativeAdUnitId = this.getString(R.string.admob_ad_unit_pinned_shortcut_native_id);
      NativeAdCardView nativeAdCard = this.binding.nativeAdCard;
      AdLoaderBuilder builder = new AdLoaderBuilder(this, nativeAdUnitId);
      // The native ad callback is given the unit id and the card it fills.
      builder.forNativeAd(new androidx.activity.result.ContentInfoOrNativeAdListener(this, nativeAdUnitId, nativeAdCard, 13));
      OptionsBuilder videoBuilder = new OptionsBuilder();
      // Enables the flag on the video options that are wrapped into the native options below.
      videoBuilder.enabled = true;
      Options videoSettings = new Options(videoBuilder);
      try {
         // If setting the native options fails with RemoteException, it is only logged and the
         // load below still runs.
         builder.adLoader.setNativeOptions(new zzbes(4, false, -1, false, 1, new OptionsWrapper(videoSettings), true, 0, 0, false, 0));
      } catch (RemoteException e) {
         AdLog.logError("Failed to specify native ad options", e);
      }
      builder.withAdListener(new AdErrorListener(nativeAdCard, 1));
      // Errors go to AdErrorListener bound to the same card before the request is sent with the
      // shared default config.
      builder.build().loadAd(SettingsShortcutHelper.createDefaultConfig());
   }

   @Override
   public final void initToolbar() {
      // The screen is opened from a shortcut rather than from a parent screen, so it has no up
      // button and the title is the shortcut label.
      this.setHomeAsUpEnabled(false);
      this.setToolbarTitle(this.shortcut.label);
   }

   public final void loadFullAd() {
      String adUnitId = this.getString(R.string.admob_ad_unit_pinned_shortcut_full_id);
      // The result reaches AdEventHandler bound to this activity.
      InterstitialAd.load(this, adUnitId, SettingsShortcutHelper.createDefaultConfig(), new AdEventHandler(this, 2));
   }

   public final void launchShortcut(ShortcutItem shortcutItem) {
      // Publishes the chosen item through a static holder before any launch is attempted.
      ShortcutSelectionHolder.selectedShortcut = shortcutItem;
      // Records are keyed by the subtitle, which is the action string. The first launch of an
      // action inserts a record, and later launches call recordUse on the existing one.
      if (ShortcutQueries.findShortcut(shortcutDao, shortcutItem.subtitle) == null) {
         shortcutDao.insert(new ShortcutRecord(shortcutItem.subtitle));
      } else {
         shortcutDao.recordUse(shortcutItem.subtitle);
      }

      // An explicit component wins over the action. Any exception from starting it ends in the
      // toast, and the action paths below are never tried.
      if (shortcutItem.component != null) {
         try {
            Intent intent = new Intent();
            intent.setComponent(shortcutItem.component);
            this.startActivity(intent);
            return;
         } catch (Exception ignored) {
         }
         Toast.makeText(this, this.getString(R.string.toast_not_support_action),
               Toast.LENGTH_SHORT).show();
         return;
      }

      String action = shortcutItem.subtitle;

      // Items flagged pinned, carried in the requires_pkg_name extra, go to the package list with
      // the action and label instead of being launched directly.
      if (shortcutItem.pinned) {
         Intent intent = new Intent(this, PackageListActivity.class);
         intent.putExtra("action", action);
         intent.putExtra("actionName", shortcutItem.label);
         this.startActivity(intent);
         return;
      }

      try {
         // An implicit intent for the action string; any exception falls through to the fallbacks
         // below.
         this.startActivity(new Intent(action));
         return;
      } catch (Exception ignored) {
      }

      // MODULE_UPDATE_SETTINGS fallback: try Play Store direct launch
      if ("android.settings.MODULE_UPDATE_SETTINGS".equals(action)) {
         // Only ActivityNotFoundException is caught here; any other exception from this launch
         // leaves the method.
         try {
            Intent playStoreIntent = new Intent("android.intent.action.MAIN");
            playStoreIntent.setComponent(new ComponentName(
                  "com.android.vending",
                  "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint"));
            this.startActivity(playStoreIntent);
            return;
         } catch (ActivityNotFoundException ignored) {
         }
      }
      // Reached when every route above failed to start an activity.
      Toast.makeText(this, this.getString(R.string.toast_not_support_action),
            Toast.LENGTH_SHORT).show();
   }

   /**
    * The intent of a home-screen shortcut to this screen: the extras onCreate reads back into a
    * ShortcutItem. The component extras are left out when there is no component.
    */
   public static Intent newIntent(android.content.Context context, ShortcutItem item) {
      // The class is set explicitly, so this always opens this screen and the action only marks
      // the intent.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setClass(context, PinnedShortcutActivity.class);
      intent.putExtra("drawable_res_id", item.iconResId);
      intent.putExtra("drawable_type", item.iconType);
      intent.putExtra("action_name", item.label);
      intent.putExtra("action", item.subtitle);
      intent.putExtra("desc", item.description);
      // Stored under the name onCreate reads back into the ShortcutItem's pinned flag.
      intent.putExtra("requires_pkg_name", item.pinned);
      if (item.component != null) {
         intent.putExtra("component_name_pkg", item.component.getPackageName());
         intent.putExtra("component_name_cls", item.component.getClassName());
      }
      return intent;
   }

   static {
      // Set once when the class loads.
      NO_FLAGS = 0;
   }
}
