// Stand-in for Google Mobile Ads' FullScreenContentCallback: no-op hooks for subclasses.
package adbase;

public abstract class FullScreenCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }
}
