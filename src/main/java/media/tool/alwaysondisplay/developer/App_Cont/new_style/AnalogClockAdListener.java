/*
 * Video lifecycle callbacks tied to an AnalogClockActivity. The one override, onVideoEnd, only
 * calls the base class, so a finished ad video triggers no extra work here.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import com.google.android.gms.ads.VideoController;

class AnalogClockAdListener extends VideoController.VideoLifecycleCallbacks {
    final AnalogClockActivity activity;

    AnalogClockAdListener(AnalogClockActivity analogClockActivity) {
        super();
        this.activity = analogClockActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
