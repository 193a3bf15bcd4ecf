/*
 * Video lifecycle callbacks tied to a DigitalClocksActivity. The one override, onVideoEnd, only
 * calls the base class, so a finished ad video triggers no extra work here.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import com.google.android.gms.ads.VideoController;

class DigitalClocksAdListener extends VideoController.VideoLifecycleCallbacks {
    final DigitalClocksActivity activity;

    DigitalClocksAdListener(DigitalClocksActivity digitalClocksActivity) {
        super();
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
