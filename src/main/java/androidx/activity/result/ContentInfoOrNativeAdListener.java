package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;

import app.shortcut2.NativeAdCallback;

import com.common.commonlib.ad.NativeAdCardView;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * kind 6: keyboard content info below API 25 (keeps the content Uri, its description and the link
 * Uri); kind 13: puts the pinned shortcut screen's native ad into its card.
 */
public final class ContentInfoOrNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public PinnedShortcutActivity activity;
    public NativeAdCardView card;

    public ContentInfoOrNativeAdListener(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public ContentInfoOrNativeAdListener(PinnedShortcutActivity activity, String unitId, NativeAdCardView card, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The screen finishes when paused, so an ad may arrive after it has gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdCallback.bindAssets(card.adHolder, nativeAd);
        card.setVisibility(View.VISIBLE);
    }
}
