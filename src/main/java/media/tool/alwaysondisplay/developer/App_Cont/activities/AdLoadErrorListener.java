/*
 * Logs the error code of a failed ad load under a fixed log tag; no retry or other recovery
 * follows.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadErrorListener extends AdListener {
    final TextFontsActivity activity;

    AdLoadErrorListener(TextFontsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The int is the ad library's error code and is logged as it arrives.
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
