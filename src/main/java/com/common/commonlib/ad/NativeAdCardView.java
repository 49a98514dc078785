package com.common.commonlib.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.renmebex.settingsshortcut.R;

/**
 * Card that holds one native ad.
 */
public class NativeAdCardView extends CardView {
    public final NativeAdView adHolder;

    public NativeAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The holder carries the same asset views as a list ad row, so an ad binds into it the same way.
        adHolder = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.shortcut_list_native_ad_item, this, false);
        addView(adHolder);
    }
}
