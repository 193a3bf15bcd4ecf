/*
 * Logs the error code when an ad for CustomizeClocks fails to load; nothing else happens on
 * failure.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ClocksAdErrorListener extends AdListener {
    final CustomizeClocks clocks;

    ClocksAdErrorListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
