package androidx.activity.result;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlib.ad.NativeAdCardView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

import v4.f_2;

/**
 * kind 6: keyboard content info below API 25 (keeps the content Uri, its description and the link
 * Uri); kind 13: puts the pinned shortcut screen's native ad into its card.
 */
public final class d_2 implements v4.d_2 {
    public final int kind;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;
    public PinnedShortcutActivity activity;
    public NativeAdCardView card;

    public d_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public d_2(PinnedShortcutActivity activity, String unitId, NativeAdCardView card, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final void onNativeAdLoaded(f_2 nativeAd) {
        // The screen finishes when paused, so an ad may arrive after it has gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = card.adHolder;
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
        card.setVisibility(View.VISIBLE);
    }
}
