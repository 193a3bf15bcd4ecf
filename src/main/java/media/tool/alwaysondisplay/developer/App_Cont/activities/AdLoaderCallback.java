/*
 * Video lifecycle callback for ads shown in TextFontsActivity; when a video ends it only runs the
 * base class behaviour.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

class AdLoaderCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TextFontsActivity activity;

    AdLoaderCallback(TextFontsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
