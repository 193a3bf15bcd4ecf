package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

/**
 * The reverse of DigitalClocksShowPanelListener. It shows the preview and the right icon again.
 */
class DigitalClocksHidePanelListener implements View.OnClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksHidePanelListener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styleLayoutB.setVisibility(8);
        this.activity.previewLayout.setVisibility(0);
        this.activity.imageRight.setVisibility(0);
        this.activity.imageLeft.setVisibility(8);
    }
}
