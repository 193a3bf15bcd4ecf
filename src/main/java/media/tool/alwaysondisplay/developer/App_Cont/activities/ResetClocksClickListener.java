package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Only opens the brightness panel. It does not reset anything, despite its name.
 */
class ResetClocksClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ResetClocksClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.openBrightnessPanel();
    }
}
