/*
 * Hands the click wholly to CustomizeClocks.openFontPanel, so any change to how the panel opens
 * belongs in that method.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Only opens the font panel, just like ScheduleRowClickListener.
 */
class ScheduleButtonClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ScheduleButtonClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.openFontPanel();
    }
}
