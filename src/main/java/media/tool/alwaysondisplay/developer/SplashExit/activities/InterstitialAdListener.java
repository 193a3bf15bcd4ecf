package media.tool.alwaysondisplay.developer.SplashExit.activities;

/**
 * Ad listener whose overrides ignore the error code and only delegate.
 */
class InterstitialAdListener extends com.google.android.gms.ads.b_2 {
    final ExitActivity activity;

    InterstitialAdListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void d() {
        super.d();
    }
}
