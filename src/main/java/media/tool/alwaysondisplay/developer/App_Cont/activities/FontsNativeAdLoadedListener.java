/*
 * Receives a loaded native ad, inflates the 50dp unified ad layout through TextFontsActivity,
 * fills it with populateAdView and places it in the container given at construction.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;

class FontsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final TextFontsActivity activity;
    final LinearLayout layout;

    FontsNativeAdLoadedListener(TextFontsActivity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with no parent, so the root's XML layout params are dropped and the container's
        // defaults apply.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_50dp, null);
        activity.populateAdView(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first makes a newly loaded ad replace the previous one instead of adding a
        // second.
        layout.removeAllViews();
        layout.addView(unifiedNativeAdView);
    }
}
