// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (AdMob mediation adapter): a type only; no mediation runs here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
