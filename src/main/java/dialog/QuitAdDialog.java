package dialog;

import android.app.AlertDialog;
import android.view.View;

import adloader.AdLoaderBuilder;

import app.shortcut2.NativeAdCallback;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.R;

import quitdialog.QuitAdDialogBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Quit dialog: review and quit buttons above a native ad slot that shows only once an ad arrives.
 */
public final class QuitAdDialog implements NativeAd.OnNativeAdLoadedListener {
    public final QuitAdDialogBuilder builder;
    public NativeAdView adView;

    public QuitAdDialog(QuitAdDialogBuilder builder) {
        this.builder = builder;
    }

    public final void show() {
        MainActivity activity = builder.activity;
        adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.shortcut_list_native_ad_item, null);
        adView.setVisibility(View.GONE);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setView(adView)
                .setPositiveButton(builder.positiveText, builder.callback)
                .setNegativeButton(builder.negativeText, builder.callback)
                .show();

        AdLoaderBuilder loader = new AdLoaderBuilder(activity, builder.nativeAdUnitId);
        // No ad listener: on failure the slot just stays hidden.
        loader.forNativeAd(this);
        loader.build().loadAd(builder.config);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The user may have left while the ad was loading.
        if (builder.activity.isFinishing() || builder.activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        NativeAdCallback.bindAssets(adView, ad);
        adView.setVisibility(View.VISIBLE);
    }
}
