/*
 * Click handler for AnalogClockActivity that hides styleLayoutB and shows previewLayout, with
 * imageRight visible and imageLeft hidden. It is the exact inverse of
 * AnalogClockShowClockListener.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

class AnalogClockShowMenuListener implements View.OnClickListener {
    final AnalogClockActivity activity;

    AnalogClockShowMenuListener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(View.GONE);
        this.activity.previewLayout.setVisibility(View.VISIBLE);
        this.activity.imageRight.setVisibility(View.VISIBLE);
        this.activity.imageLeft.setVisibility(View.GONE);
    }
}
