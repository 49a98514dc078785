// Stand-in for Google Mobile Ads' native-ad implementation: holds the assets given to it; the ads stand-in never makes one.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class zzbrv extends NativeAd {
    private String headline;
    private String body;
    private String callToAction;
    private Image icon;

    public zzbrv(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    // A destroyed ad no longer holds its assets.
    @Override
    public void destroy() {
        headline = null;
        body = null;
        callToAction = null;
        icon = null;
    }
}
