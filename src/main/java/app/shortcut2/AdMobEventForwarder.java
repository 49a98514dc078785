/*
 * Relays AdMob ad events according to forwardKind, which is fixed when the object is built. An
 * object built with an AbstractAdViewAdapter and a MediationNativeListener has kind 4. For that
 * kind, clicks, closes, impressions, openings and load failures are passed to the listener
 * together with the adapter. An object built with a list adapter and a NativeAdView takes its kind
 * from the caller. For kinds 0 to 3, a load failure hides the view and the other events go to the
 * base AdListener. onAdLoaded does nothing for any kind.
 */
package app.shortcut2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;

import adbase.LoadAdError;

import h4.j_2;
import h4.k_2;
import h4.l_2;

import com.google.android.gms.ads.mediation.MediationNativeListener;

/**
 * forwardKind 0 to 3: listener is a list adapter and adapter is a NativeAdView. forwardKind 4:
 * events go to the MediationNativeListener listener, together with the AbstractAdViewAdapter.
 */
public final class AdMobEventForwarder extends com.google.android.gms.ads.AdListener implements l_2, k_2, j_2 {
    /**
     * Holds a NativeAdView for kinds 0 to 3 and an AbstractAdViewAdapter for kind 4, and each
     * handler casts it according to forwardKind.
     */
    public final Object adapter;
    public final Object listener;
    public final int forwardKind;

    /**
     * subType becomes forwardKind as given, and only the values 0 to 3 have their own branch in
     * onAdFailedToLoad.
     */
    public AdMobEventForwarder(RecyclerView.Adapter preloadBaseListAdapter, NativeAdView nativeAdView, int subType) {
        this.forwardKind = subType;
        this.listener = preloadBaseListAdapter;
        this.adapter = nativeAdView;
    }



    /**
     * Fixes the kind at 4, so the handlers below cast listener to MediationNativeListener and
     * adapter to AbstractAdViewAdapter.
     */
    public AdMobEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener listener) {
        this.forwardKind = 4;
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }


    @Override
    public final void onAdClicked() {
        // Only kind 4 relays the click. Every other kind falls back to the base AdListener
        // behaviour, and the same split holds for close, impression and open.
        switch (this.forwardKind) {
            case 4:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) this.adapter);
                return;
            default:
                super.onAdClicked();
                return;

        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        switch (this.forwardKind) {
            case 4:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.adapter);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adRequestError) {
        // Kinds 0 to 3 hide the ad view on a load failure. Every other kind forwards the failure,
        // so listener must then be an MediationNativeListener.
        switch (this.forwardKind) {
            case 0:
                ((NativeAdView)this.adapter).setVisibility(View.GONE);
                break;
            case 1:
                ((NativeAdView)this.adapter).setVisibility(View.GONE);
                break;
            case 2:
                ((NativeAdView)this.adapter).setVisibility(View.GONE);
                break;
            case 3:
                ((NativeAdView)this.adapter).setVisibility(View.GONE);
                break;
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) this.adapter, adRequestError);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.forwardKind) {
            case 4:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.adapter);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    /**
     * Empty for every kind, so a successful load is not relayed from here.
     */
    @Override
    public final void onAdLoaded() {
    }


    @Override
    public final void onAdOpened() {
        switch (this.forwardKind) {
            case 4:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.adapter);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
