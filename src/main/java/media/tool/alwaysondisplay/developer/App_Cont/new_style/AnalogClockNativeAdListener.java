/*
 * Success callback for AnalogClockActivity's native ad loader. Each loaded ad is inflated into a
 * new ad_unified_50dp view, filled by the activity's populateNativeAdView and shown in the given
 * layout.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;

class AnalogClockNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AnalogClockActivity activity;
    final LinearLayout layout;

    AnalogClockNativeAdListener(AnalogClockActivity analogClockActivity, LinearLayout linearLayout) {
        this.activity = analogClockActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_50dp, null);
        this.activity.populateNativeAdView(nativeAd, adView);
        // Clearing first makes each new ad replace the previous one instead of being added beside
        // it.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
