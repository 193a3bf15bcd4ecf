/*
 * Click handler for DigitalClocksActivity that hides styleLayoutB and shows previewLayout, with
 * imageRight visible and imageLeft hidden. It is the exact inverse of
 * DigitalClocksShowPanelListener.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

class DigitalClocksHidePanelListener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksHidePanelListener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(View.GONE);
        this.activity.previewLayout.setVisibility(View.VISIBLE);
        this.activity.imageRight.setVisibility(View.VISIBLE);
        this.activity.imageLeft.setVisibility(View.GONE);
    }
}
