/*
 * Receives a loaded native ad, inflates the 50dp unified ad layout through CustomizeClocks, fills
 * it with populateNativeAd and places it in the container given at construction.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;

class ClocksNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CustomizeClocks clocks;
    final LinearLayout layout;

    ClocksNativeAdLoadedListener(CustomizeClocks activity, LinearLayout linearLayout) {
        this.clocks = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with no parent, so the root's XML layout params are dropped and the container's
        // defaults apply on addView.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) clocks.getLayoutInflater().inflate(R.layout.ad_unified_50dp, null);
        clocks.populateNativeAd(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first makes each newly loaded ad replace the last one instead of stacking.
        layout.removeAllViews();
        layout.addView(unifiedNativeAdView);
    }
}
