/*
 * Ad-load failure listener for AnalogClockActivity's native ad loader. onAdFailedToLoad only
 * writes the error code to the info log under a fixed tag; it does not retry or touch any view.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AnalogClockAdFailedListener extends AdListener {
    final AnalogClockActivity activity;

    AnalogClockAdFailedListener(AnalogClockActivity analogClockActivity) {
        super();
        this.activity = analogClockActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        String tag = "dsityadmobnative";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onAdFailedToLoad: ");
        stringBuilder.append(i);
        Log.i(tag, stringBuilder.toString());
    }
}
