/*
 * Click handler for AnalogClockActivity that shows styleLayoutB and hides previewLayout. It also
 * swaps the arrows so imageLeft is visible and imageRight hidden; AnalogClockShowMenuListener does
 * the exact reverse.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

class AnalogClockShowClockListener implements View.OnClickListener {
    final AnalogClockActivity activity;

    AnalogClockShowClockListener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(View.VISIBLE);
        this.activity.previewLayout.setVisibility(View.GONE);
        this.activity.imageRight.setVisibility(View.GONE);
        this.activity.imageLeft.setVisibility(View.VISIBLE);
    }
}
