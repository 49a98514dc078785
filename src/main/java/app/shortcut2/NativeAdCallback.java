/*
 * Serves two separate roles, chosen by the constructor. Built from a Context (adType 4), it lazily
 * reads this app's versionCode and versionName from PackageManager and caches them. In that role
 * it also checks whether Google Play services holds the c2dm SEND permission and offers a
 * registration service or a TOKEN_REQUEST receiver, caching the outcome in registrationState.
 * Built from a list adapter and a NativeAdView, it acts as a native-ad load listener:
 * onNativeAdLoaded sends adType 1 or 2 to a bind step that calls the adapter's loadNativeAd. While
 * the adapter's activity is alive, that step also fills the view with bindAssets and marks the
 * position in selectedPositions. The fields adapter and context hold different types in each role,
 * so the methods of one role must not be used on the other.
 */
package app.shortcut2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmebex.settingsshortcut.R;
import com.common.ad.AdmobListBaseAdapter;
import com.common.packages.PackageListBaseAdapter;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbrv;
import com.google.android.gms.internal.measurement.AdRevenueListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import java.util.List;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.util.PlatformVersion;

public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    /**
     * In the list role this is an AdmobListBaseAdapter, cast by adType to PackageListBaseAdapter
     * or PinnedShortcutsAdapter. In the Context role it caches versionName and stays null until
     * loadVersionInfo finds the package.
     */
    public Object adapter;
    /**
     * This is a Context for adType 4 and the NativeAdView to fill in the list role.
     */
    public final Object context;
    /**
     * In the list role this value goes to AdRevenueListener. In the Context role it caches the
     * version code as a decimal string.
     */
    public String versionCode;
    public int adapterPosition;
    /**
     * In the list role this holds selectedPosition, which the bind steps pass to loadNativeAd plus
     * one.
     */
    public int registrationState = 0;
    public final int adType;

    public NativeAdCallback(Context context) {
        this.adType = 4;
        this.context = context;

    }

    public NativeAdCallback(AdmobListBaseAdapter admobListBaseAdapter, String versionCode, int adapterPosition, int selectedPosition, NativeAdView nativeAdViewPreload, int adType) {
        this.adType = adType;
        this.adapter = admobListBaseAdapter;
        this.versionCode = versionCode;
        this.adapterPosition = adapterPosition;
        this.registrationState = selectedPosition;
        this.context = nativeAdViewPreload;

    }


    /**
     * Returns the GCM sender id when it is set. Otherwise it returns the application id, and a value that starts with "1:"
     * yields its second colon-separated field. For example, "1:123:android:x" gives "123", while
     * "1::x" gives null.
     */
    public static String resolveAppId(FirebaseApp app) {
        app.checkNotDeleted();
        String hex = app.options.gcmSenderId;
        if (hex != null) {
            return hex;
        }
        app.checkNotDeleted();
        String applicationId = app.options.applicationId;
        // Ids that do not start with "1:" are returned whole: for example "2:abc" comes back
        // unchanged.
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] split = applicationId.split(":");
        return split.length < 2 ? null : split[1].isEmpty() ? null : split[1];
    }


    /**
     * loadNativeAd is called before the activity check, so it runs even when this ad is then
     * destroyed rather than shown.
     */
    private void bindAdToPackageList(zzbrv adapter) {
        new AdRevenueListener(FirebaseAnalytics.getInstance(((PackageListBaseAdapter) this.adapter).context), 13, this.versionCode);

        PackageListBaseAdapter adapter2 = (PackageListBaseAdapter) this.adapter;
        int position = this.adapterPosition;
        // Passes adapterPosition + 12 and registrationState + 1 to loadNativeAd(). For example, position 3
        // with state 0 gives 15 and 1.
        adapter2.loadNativeAd(12 + position, this.registrationState + 1);
        // An activity that is destroyed, finishing or changing configuration cannot show the ad.
        // The ad is destroyed instead, and the view keeps its previous visibility.
        if (((PackageListBaseAdapter) this.adapter).currentActivity.isDestroyed() || ((PackageListBaseAdapter) this.adapter).currentActivity.isFinishing() || ((PackageListBaseAdapter) this.adapter).currentActivity.isChangingConfigurations()) {
            adapter.destroy();
            return;
        }

        bindAssets((NativeAdView) this.context, adapter);
        // bindAssets has already filled the view by this point. Marking the position and making
        // the view VISIBLE happen together under this object's lock.
        synchronized (this) {
            ((PackageListBaseAdapter) this.adapter).selectedPositions.put(this.adapterPosition, true);
            ((NativeAdView) this.context).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same steps as bindAdToPackageList, but for PinnedShortcutsAdapter.
     */
    private void bindAdToPinnedList(zzbrv adapter) {
        new AdRevenueListener(FirebaseAnalytics.getInstance(((PinnedShortcutsAdapter) this.adapter).context), 13, this.versionCode);

        PinnedShortcutsAdapter adapter2 = (PinnedShortcutsAdapter) this.adapter;
        int position = this.adapterPosition;
        adapter2.loadNativeAd(position + 12, this.registrationState + 1);
        if (((PinnedShortcutsAdapter) this.adapter).currentActivity.isDestroyed() || ((PinnedShortcutsAdapter) this.adapter).currentActivity.isFinishing() || ((PinnedShortcutsAdapter) this.adapter).currentActivity.isChangingConfigurations()) {
            adapter.destroy();
            return;
        }

        bindAssets((NativeAdView) this.context, adapter);
        synchronized (this) {
            ((PinnedShortcutsAdapter) this.adapter).selectedPositions.put(this.adapterPosition, true);
            ((NativeAdView) this.context).setVisibility(View.VISIBLE);
        }

    }


    /**
     * A lookup that fails leaves versionCode null, so every later call tries the package lookup
     * again.
     */
    public final synchronized String getVersionCode() {
        if (this.versionCode == null) {
            loadVersionInfo();
        }
        return this.versionCode;
    }

    /**
     * versionName is cached in adapter, so this is meaningful only in the Context role. A null
     * cache, including a null versionName, triggers loadVersionInfo.
     */
    public final synchronized String getVersionName() {
        if (this.adapter == null) {
            loadVersionInfo();
        }
        return (String) this.adapter;
    }

    /**
     * Returns null instead of throwing when no installed package has that name. Flags 0 asks for
     * no extra package data.
     */
    public final PackageInfo getPackageInfo2(String str) {
        try {
            return ((Context) this.context).getPackageManager().getPackageInfo(str, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Failed to find package " + e;
            return null;
        }
    }

    // registrationState: 0 = not yet known or unavailable, 1 = register intent service, 2 = token request receiver
    public final synchronized boolean hasPushService() {
        // A nonzero state is kept, so the PackageManager queries below run only until one call
        // settles the state.
        if (this.registrationState != 0) {
            return true;
        }
        PackageManager packageManager = ((Context) this.context).getPackageManager();
        // If com.google.android.gms lacks the SEND permission, this returns false and leaves the
        // state at 0, so the next call probes again.
        if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            return false;
        }
        // When PlatformVersion.isAtLeastO() is false, a service that handles REGISTER selects state 1.
        if (!PlatformVersion.isAtLeastO()) {
            Intent registerIntent = new Intent("com.google.android.c2dm.intent.REGISTER");
            registerIntent.setPackage("com.google.android.gms");
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(registerIntent, 0);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                this.registrationState = 1;
                return true;
            }
        }
        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
        intent.setPackage("com.google.android.gms");
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
        // With no TOKEN_REQUEST receiver, the state falls back on PlatformVersion.isAtLeastO(). Either branch ends
        // with a nonzero state.
        if (queryBroadcastReceivers == null || queryBroadcastReceivers.size() <= 0) {
            if (PlatformVersion.isAtLeastO()) {
                this.registrationState = 2;
            } else {
                this.registrationState = 1;
            }
        } else {
            this.registrationState = 2;
        }
        return this.registrationState != 0;
    }

    /**
     * Both caches are filled from one PackageInfo, with versionCode turned into a string: for
     * example 42 becomes "42".
     */
    public final synchronized void loadVersionInfo() {
        PackageInfo packageInfo = getPackageInfo2(((Context) this.context).getPackageName());
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.adapter = packageInfo.versionName;
        }
    }

    /**
     * Puts a native ad's assets into the ad layout's views; a missing body or call-to-action keeps
     * its space (INVISIBLE) and a missing icon collapses (GONE).
     */
    public static void bindAssets(NativeAdView adView, NativeAd nativeAd) {
        // The four view ids must exist in the ad layout, because the calls below use the views
        // they return without a null check.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Kind 1 is the package list and kind 2 the pinned list; the main list (kind 0) has no bind step.
        if (this.adType == 1) {
            // Any other adType, including 4 from the Context constructor, ignores the loaded ad.
            bindAdToPackageList((zzbrv) nativeAd);
        } else if (this.adType == 2) {
            bindAdToPinnedList((zzbrv) nativeAd);
        }
    }


}
