/*
 * Reacts to full-screen ad events, with kind choosing between an app-owned interstitial and a
 * mediation adapter. Kinds 0 to 3 pair an owner (PackageListAdapter, ShortcutInfoChooserAdapter,
 * PinnedShortcutActivity, PinnedShortcutsAdapter) with an AdSession. When the ad is dismissed or
 * fails to show, the owner's ad is cleared, the session is finished and a fresh load is started.
 * Kind 4, which the adapter constructor always sets, forwards dismissal and opening to a
 * MediationListener together with the AbstractAdViewAdapter.
 */
package ads;

import com.renmebex.settingsshortcut.packages.PackageListAdapter;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserAdapter;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsAdapter;
import com.google.ads.mediation.AbstractAdViewAdapter;

import adbase.FullScreenCallback;

import adsupport.AdSession;

import mediation.MediationListener;

import app.shortcut.SettingsShortcutHelper;

public final class AdListenerTask extends FullScreenCallback {
    public final int kind;
    /**
     * For kinds 0 to 3 this is the owning screen or adapter; for kind 4 it is the
     * MediationListener.
     */
    public final Object listener;
    /**
     * An AdSession for kinds 0 to 3; the AbstractAdViewAdapter for kind 4.
     */
    public final Object target;

    /**
     * With this constructor, kind names the owner type of listener, 0 to 3 as in the switch cases,
     * and the session becomes target.
     */
    public AdListenerTask(Object listener, AdSession session, int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
        this.target = session;
    }

    public AdListenerTask(AbstractAdViewAdapter adapter, MediationListener listener) {
        super();
        this.kind = 4;
        this.target = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        int kind = this.kind;
        Object listener = this.listener;
        Object target = this.target;
        switch (kind) {
            // The owner's ad is cleared before the session ends and the next load starts, so the
            // dismissed ad is not kept while the new load runs; unlike kinds 1 to 3, this path
            // does not call SettingsShortcutHelper.resetState.
            case 0:
                ((PackageListAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                synchronized (SettingsShortcutHelper.class) {}
                ((PackageListAdapter) listener).loadInterstitialAd();
                return;
            case 1:
                ((ShortcutInfoChooserAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((ShortcutInfoChooserAdapter) listener).loadInterstitialAd();
                return;
            // Kind 2 reloads through loadFullAd and kind 3 through loadFullScreenAd, while kinds 0
            // and 1 use loadInterstitialAd.
            case 2:
                ((PinnedShortcutActivity) listener).interstitialAd = null;
                int noFlags = PinnedShortcutActivity.NO_FLAGS;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((PinnedShortcutActivity) listener).loadFullAd();
                return;
            case 3:
                ((PinnedShortcutsAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((PinnedShortcutsAdapter) listener).loadFullScreenAd();
                return;
            // Kind 4 only reports the close to the mediation listener; it has no ad field or
            // session of its own to reset.
            default:
                ((MediationListener) listener).onAdClosed((AbstractAdViewAdapter) target);
                return;
        }
    }

    /**
     * For kinds 0 to 3, recovery after a failed show is the same as after a dismissal, so a fresh
     * ad is requested either way.
     */
    @Override
    public final void onAdFailedToShow() {
        int kind = this.kind;
        Object listener = this.listener;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PackageListAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                synchronized (SettingsShortcutHelper.class) {}
                ((PackageListAdapter) listener).loadInterstitialAd();
                return;
            case 1:
                ((ShortcutInfoChooserAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((ShortcutInfoChooserAdapter) listener).loadInterstitialAd();
                return;
            case 2:
                ((PinnedShortcutActivity) listener).interstitialAd = null;
                int noFlags = PinnedShortcutActivity.NO_FLAGS;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((PinnedShortcutActivity) listener).loadFullAd();
                return;
            case 3:
                ((PinnedShortcutsAdapter) listener).interstitialAd = null;
                ((AdSession) target).finish();
                SettingsShortcutHelper.resetState();
                ((PinnedShortcutsAdapter) listener).loadFullScreenAd();
                return;
            // The mediation listener is not told about a failed show.
            default:
                return;
        }
    }

    @Override
    public final void onAdShown() {
        // Only the mediation path reacts when the ad opens; kinds 0 to 3 act only on dismissal or
        // failure.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                int noFlags = PinnedShortcutActivity.NO_FLAGS;
                return;
            case 3:
                return;
            default:
                ((MediationListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.target);
                return;
        }
    }
}
