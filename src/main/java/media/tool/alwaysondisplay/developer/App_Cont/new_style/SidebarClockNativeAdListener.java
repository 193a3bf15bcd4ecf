/*
 * Success callback that loadNativeAd registers. Each loaded ad is inflated into a new
 * ad_unified_50dp view, bound by the activity's populateNativeAd and shown in the banner layout.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;

class SidebarClockNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final SidebarClockActivity activity;
    final LinearLayout layout;

    SidebarClockNativeAdListener(SidebarClockActivity sidebarClockActivity, LinearLayout linearLayout) {
        this.activity = sidebarClockActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_50dp, null);
        this.activity.populateNativeAd(nativeAd, adView);
        // Clearing first makes each new ad replace the previous one instead of being added beside
        // it.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
