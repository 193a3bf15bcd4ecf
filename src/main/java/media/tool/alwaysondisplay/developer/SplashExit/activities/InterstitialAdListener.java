/*
 * AdListener bound to an ExitActivity whose load-failure handler is empty and whose load-success
 * handler only defers to the base class.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final ExitActivity activity;

    InterstitialAdListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
