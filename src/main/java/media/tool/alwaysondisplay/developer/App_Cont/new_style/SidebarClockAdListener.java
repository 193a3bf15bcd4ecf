/*
 * Video lifecycle callbacks that populateNativeAd sets on each ad's video controller. onVideoEnd
 * only calls the base class, so a finished video triggers no extra work.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import com.google.android.gms.ads.VideoController;

class SidebarClockAdListener extends VideoController.VideoLifecycleCallbacks {
    final SidebarClockActivity activity;

    SidebarClockAdListener(SidebarClockActivity sidebarClockActivity) {
        super();
        this.activity = sidebarClockActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
