package adlisteners;

import android.view.View;

import adbase.LoadAdError;

import com.common.commonlib.ad.NativeAdCardView;

import com.google.android.gms.ads.AdListener;

/**
 * Native ad listener of the pinned shortcut screen (kind 1).
 */
public final class AdErrorListener extends AdListener {
    public final NativeAdCardView card;
    public final int kind;

    public AdErrorListener(NativeAdCardView card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // No ad, so the empty card is not shown.
        card.setVisibility(View.GONE);
    }
}
