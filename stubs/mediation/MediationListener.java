// Stand-in for Google Mobile Ads' MediationInterstitialListener: the events a mediation adapter reports.
package mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
