/*
 * Ad-load failure listener for SidebarClockActivity's native ad loader. onAdFailedToLoad only
 * writes the error code to the info log under a fixed tag, so the banner container keeps whatever
 * the layout gave it.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class SidebarClockAdFailedListener extends AdListener {
    final SidebarClockActivity activity;

    SidebarClockAdFailedListener(SidebarClockActivity sidebarClockActivity) {
        super();
        this.activity = sidebarClockActivity;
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
