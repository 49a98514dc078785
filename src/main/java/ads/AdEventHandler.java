/*
 * Handles the result of an interstitial ad load for one of four owners, chosen by kind: 0 is a
 * PackageListAdapter, 1 a ShortcutInfoChooserAdapter, 2 a PinnedShortcutActivity, and any other
 * value a PinnedShortcutsAdapter. When a load succeeds, onAdLoaded passes the ad to bindListener.
 * bindListener attaches an AdRevenueListener built from the owner's FirebaseAnalytics instance and
 * that owner's ad unit id string, then stores the ad in the owner's interstitialAd field. When a
 * load fails, the same field is set to null, so an ad from an earlier load does not outlive a
 * later failed one.
 */
package ads;

import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.packages.PackageListAdapter;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserAdapter;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;
import com.google.android.gms.internal.measurement.AdRevenueListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import adbase.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class AdEventHandler extends InterstitialLoadCallback {
    /**
     * Selects the owner type; it must match the runtime class of target, or the casts in both
     * callbacks throw ClassCastException.
     */
    public final int kind;
    /**
     * The owner that receives the loaded ad, typed as Object because its class depends on kind.
     */
    public final Object target;

    public AdEventHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * The revenue listener is attached before the ad is stored on the owner, so any ad the owner
     * can reach already reports paid events.
     */
    public final void bindListener(InterstitialAd ad) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Each branch differs only in the owner class and the ad unit id string it reads; kind
            // 0 uses the app selection unit id.
            case 0 -> {
                ad.setOnPaidEventListener(
                        new AdRevenueListener(
                                FirebaseAnalytics.getInstance(((PackageListAdapter) target).context),
                                13,
                                ((PackageListAdapter) target)
                                        .context
                                        .getString(
                                                R.string
                                                        .admob_ad_unit_app_selection_full_id)));
                ((PackageListAdapter) target).interstitialAd = ad;
            }
            case 1 -> {
                ad.setOnPaidEventListener(
                        new AdRevenueListener(
                                FirebaseAnalytics.getInstance(((ShortcutInfoChooserAdapter) target).context),
                                13,
                                ((ShortcutInfoChooserAdapter) target)
                                        .context
                                        .getString(
                                                R.string
                                                        .admob_ad_unit_shortcut_unified_full_id)));
                ((ShortcutInfoChooserAdapter) target).interstitialAd = ad;
            }
            // The activity is itself a Context, so it goes straight to FirebaseAnalytics and
            // getString instead of through a context field.
            case 2 -> {
                ad.setOnPaidEventListener(
                        new AdRevenueListener(
                                FirebaseAnalytics.getInstance((PinnedShortcutActivity) target),
                                13,
                                ((PinnedShortcutActivity) target)
                                        .getString(
                                                R.string
                                                        .admob_ad_unit_pinned_shortcut_full_id)));
                ((PinnedShortcutActivity) target).interstitialAd = ad;
                int noFlags = PinnedShortcutActivity.NO_FLAGS;
            }
            // Any kind other than 0, 1 or 2 lands here, so 3 and any larger or negative value are
            // all treated as a PinnedShortcutsAdapter.
            default -> {
                ad.setOnPaidEventListener(
                        new AdRevenueListener(
                                FirebaseAnalytics.getInstance(((PinnedShortcutsAdapter) target).context),
                                13,
                                ((PinnedShortcutsAdapter) target)
                                        .context
                                        .getString(
                                                R.string
                                                        .admob_ad_unit_pinned_shortcuts_full_id)));
                ((PinnedShortcutsAdapter) target).interstitialAd = ad;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        String message = error.message;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Clearing the field drops any ad kept from an earlier successful load, so the owner
            // sees no ready ad after a failure.
            case 0 -> ((PackageListAdapter) target).interstitialAd = null;
            case 1 -> ((ShortcutInfoChooserAdapter) target).interstitialAd = null;
            case 2 -> {
                int flavorsHashCode = PinnedShortcutActivity.NO_FLAGS;
                ((PinnedShortcutActivity) target).interstitialAd = null;
            }
            default -> {
                ((PinnedShortcutsAdapter) target).interstitialAd = null;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The loaded object must be an InterstitialAd; any other type throws ClassCastException
        // before the owner is touched.
        bindListener((InterstitialAd) ad);
    }
}
