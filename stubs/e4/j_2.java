// Stand-in for Google Mobile Ads' AdView (banner): never fills; every load reports "no fill" to its listener.
package e4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adbase.LoadAdError;
import config.DefaultConfig;

public class j_2 extends FrameLayout {
    private String adUnitId;
    private i_2 adSize;
    private c_2 listener;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(i_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    // loadAd: the listener set when the answer arrives hears the failure, as with the real view.
    public void a(DefaultConfig request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
