/*
 * Facebook Audience Network interstitial listener for FirstActivity. When the ad loads it
 * dismisses the loading dialog and shows the ad. On an error it logs the code and message and
 * dismisses the dialog two seconds later through DismissAdDialogTask. The other callbacks do
 * nothing.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialLoadListener implements InterstitialAdListener {
    final FirstActivity activity;

    InterstitialLoadListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Shows the ad only if the activity still holds one that reports itself loaded.
            if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
                this.activity.loadingDialog.dismiss();
                this.activity.interstitialAd.show();
            }

        }

        @Override
        public void onError(Ad ad, AdError error) {
            Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
            // The no-argument Handler uses the Looper of the thread running onError; 2000L is the
            // delay in milliseconds.
            Handler handler = new Handler();
            handler.postDelayed(new DismissAdDialogTask(this), 2000L);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
}
