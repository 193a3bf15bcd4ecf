/*
 * Click handler for DigitalClocksActivity that shows styleLayoutB and hides previewLayout. It also
 * swaps the arrows so imageLeft is visible and imageRight hidden, the exact reverse of
 * DigitalClocksHidePanelListener.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

class DigitalClocksShowPanelListener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksShowPanelListener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(View.VISIBLE);
        this.activity.previewLayout.setVisibility(View.GONE);
        this.activity.imageRight.setVisibility(View.GONE);
        this.activity.imageLeft.setVisibility(View.VISIBLE);
    }
}
