package adhost;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import chooser.BannerAdListener;

import com.renmebex.settingsshortcut.R;

import config.DefaultConfig;

import e4.i_2;
import e4.j_2;

/**
 * Activity that owns the banner slot (ad_container) of its layout.
 */
public class AdHost extends AppCompatActivity {

    // The banner slot; hidden when there is no ad to show.
    public View bannerAdView;

    private j_2 bannerAd;

    /**
     * Needs the content view already set, because the slot is looked up in it.
     */
    public void setUpBannerAd(String unitId) {
        FrameLayout container = findViewById(R.id.ad_container);
        bannerAdView = container;
        // An adaptive banner is as wide as the screen, in dp.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        bannerAd = new j_2(this);
        bannerAd.setAdUnitId(unitId);
        bannerAd.setAdSize(i_2.a(this, widthDp));
        bannerAd.setAdListener(new BannerAdListener(this, 1));
        container.addView(bannerAd);
    }

    public void loadBannerAd(DefaultConfig config) {
        bannerAd.a(config);
    }
}
