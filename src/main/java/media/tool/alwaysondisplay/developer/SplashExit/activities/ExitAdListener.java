/*
 * Video lifecycle callback bound to an ExitActivity that only forwards the video-end event to the
 * base class and adds nothing else.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import com.google.android.gms.ads.VideoController;

class ExitAdListener extends VideoController.VideoLifecycleCallbacks {
    final ExitActivity activity;

    ExitAdListener(ExitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
