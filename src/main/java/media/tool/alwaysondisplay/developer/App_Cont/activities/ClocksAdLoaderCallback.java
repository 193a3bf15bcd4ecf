/*
 * Video lifecycle callback for ads in CustomizeClocks; when a video ends it only runs the base
 * class behaviour.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class ClocksAdLoaderCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final CustomizeClocks clocks;

    ClocksAdLoaderCallback(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
