/*
 * Base for a RecyclerView adapter whose single items list holds both data entries and inflated
 * native ad views. insertAdViews walks the list in steps of twelve. At each step it inflates the
 * subclass's ad layout, inserts it at getAdStartOffset() plus the step index, and calls
 * onAdInserted, stopping once getMaxAdCount() ads are in. The constructor registers the adapter
 * with the process lifecycle and with the application's activity callbacks. Those callbacks keep
 * currentActivity current, and when the adapter's own context activity is destroyed they call
 * onDestroy and undo both registrations.
 */
package com.common.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import adhost.AdHost;

import base.AppContext;

import java.util.ArrayList;

import app.shortcut.SettingsShortcutHelper;

public abstract class AdmobListBaseAdapter
      extends RecyclerView.Adapter
      implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

   public final Context context;
   /**
    * Raw list that mixes the subclass's data entries with the NativeAdView entries insertAdViews
    * adds, so getItemCount counts ads as well as data.
    */
   public final ArrayList items = new ArrayList<>();
   public final LayoutInflater inflater;
   public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
   public final AdHost host;
   public Activity currentActivity;

   public AdmobListBaseAdapter(Context context) {
      this.context = context;
      context.getResources();
      // The passed context must implement AdHost or this cast throws ClassCastException; it must
      // also be the Activity itself for the match in onActivityDestroyed to succeed.
      this.host = (AdHost) context;
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      AppContext.application.registerActivityLifecycleCallbacks(this);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final void insertAdViews() {
      int i;
      int adCount;
      synchronized (SettingsShortcutHelper.class) {
         i = 0;
         adCount = 0;
      }
      // The bound is read again on every pass and grows by one after each insert. With offset 2
      // and 30 items, ads land at 2, 14 and 26 (size 31, 32, 33), and i=36 fails 36 < 31, so three
      // ads go in if the maximum allows it.
      for (; i < this.items.size() - this.getAdStartOffset(); i += 12) {
         if (adCount >= this.getMaxAdCount()) {
            break;
         }
         int layoutRes = this.getAdLayoutRes();
         // Inflated with no parent, so the layout root's LayoutParams are not applied here.
         NativeAdView adView = (NativeAdView) this.inflater.inflate(layoutRes, null);
         this.items.add(this.getAdStartOffset() + i, adView);
         adCount++;
         this.onAdInserted();
      }
   }

   // ── Abstract hooks ────────────────────────────────────────────────────────

   public abstract String getAdUnitId(boolean useDebugKey);

   public abstract int getAdLayoutRes();

   public abstract int getAdStartOffset();

   public abstract int getMaxAdCount();

   public abstract void onAdInserted();

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // Cleared when any activity is destroyed, not only the adapter's own.
      this.currentActivity = null;
      // The process lifecycle never sends ON_DESTROY, so the adapter's own screen going away
      // releases its ad views and drops the registrations made in the constructor.
      if (activity == this.context) {
         onDestroy();
         ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
         AppContext.application.unregisterActivityLifecycleCallbacks(this);
      }
   }

   /**
    * Releases the ad views; subclasses that hold any override it.
    */
   public void onDestroy() {
   }
}
