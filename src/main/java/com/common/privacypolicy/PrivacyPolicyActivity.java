/*
 * Shows a bundled privacy policy page in a JavaScript-enabled WebView with a banner ad, set up
 * from the ad_enabled, banner_ad_unit_id and app intent extras; onResume then loads the banner or
 * hides it.
 */
package com.common.privacypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renmebex.settingsshortcut.R;

import app.shortcut.SettingsShortcutHelper;

import base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    public int appId;
    public WebView webView;
    public boolean adEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Intent intent = getIntent();
        adEnabled = intent.getBooleanExtra("ad_enabled", false);
        String adUnitId = intent.getStringExtra("banner_ad_unit_id");
        // Defaults to -1 when the extra is absent.
        appId = intent.getIntExtra("app", -1);

        this.webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);

        String file = null;
        // Only app id 1001 is mapped to an asset page here.
        if (this.appId == 1001) {
            file = "privacy_policy_hyunware_ad_app.html";
        }

        this.webView.loadUrl("file:///android_asset/" + file);

        setHomeAsUpEnabled(true);
        // The banner is set up even when ads are off; onResume decides whether it loads or is
        // hidden.
        setUpBannerAd(adUnitId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adEnabled) {
            // Runs on each resume, so the banner is requested again whenever the activity returns
            // to the foreground.
            loadBannerAd(SettingsShortcutHelper.createDefaultConfig());
        }
        else {
            bannerAdView.setVisibility(View.GONE);
        }
    }
}
