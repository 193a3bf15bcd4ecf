/*
 * Ad-load failure listener for DigitalClocksActivity's native ad loader. onAdFailedToLoad only
 * writes the error code to the info log under a fixed tag; it neither retries nor changes any
 * view.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class DigitalClocksAdFailedListener extends AdListener {
    final DigitalClocksActivity activity;

    DigitalClocksAdFailedListener(DigitalClocksActivity digitalClocksActivity) {
        super();
        this.activity = digitalClocksActivity;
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
