package adhost;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import chooser.BannerAdListener;

import com.renmebex.settingsshortcut.R;

import config.DefaultConfig;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Activity that owns the banner slot (ad_container) of its layout.
 */
public class AdHost extends AppCompatActivity {

    // The banner slot; hidden when there is no ad to show.
    public View bannerAdView;

    private AdView bannerAd;

    /**
     * Needs the content view already set, because the slot is looked up in it.
     */
    public void setUpBannerAd(String unitId) {
        FrameLayout container = findViewById(R.id.ad_container);
        bannerAdView = container;
        // An adaptive banner is as wide as the screen, in dp.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(unitId);
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp));
        bannerAd.setAdListener(new BannerAdListener(this, 1));
        container.addView(bannerAd);
    }

    public void loadBannerAd(DefaultConfig config) {
        bannerAd.loadAd(config);
    }
}
