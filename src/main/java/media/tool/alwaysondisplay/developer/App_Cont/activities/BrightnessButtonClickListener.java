/*
 * Button click handler whose whole effect is CustomizeClocks.openBrightnessPanel, so the panel
 * logic lives in that one method, shared with the row listener.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Only opens the brightness panel, just like BrightnessRowClickListener.
 */
class BrightnessButtonClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    BrightnessButtonClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.openBrightnessPanel();
    }
}
