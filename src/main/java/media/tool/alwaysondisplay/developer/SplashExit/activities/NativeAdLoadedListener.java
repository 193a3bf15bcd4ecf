/*
 * Takes a loaded unified native ad, inflates admob_splash_native_ad, lets
 * ExitActivity.populateAdView fill it from the ad, and swaps the result into the held container.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import media.tool.alwaysondisplay.developer.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ExitActivity activity;
    final LinearLayout adContainer;

    NativeAdLoadedListener(ExitActivity exitActivity, LinearLayout linearLayout) {
        this.activity = exitActivity;
        this.adContainer = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        UnifiedNativeAdView inflate = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.admob_splash_native_ad, (ViewGroup) null);
        ExitActivity.populateAdView(this.activity, ad, inflate);
        // Clearing first keeps one ad view in the container, so a later load replaces the earlier
        // ad instead of stacking below it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(inflate);
    }
}
