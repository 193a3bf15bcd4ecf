package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

/**
 * The reverse of AnalogClockShowClockListener. It shows the preview and the right icon again.
 */
class AnalogClockShowMenuListener implements View.OnClickListener {
    final AnalogClockActivity activity;

    AnalogClockShowMenuListener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(8);
        this.activity.previewLayout.setVisibility(0);
        this.activity.imageRight.setVisibility(0);
        this.activity.imageLeft.setVisibility(8);
    }
}
