/*
 * Closes the schedule panel and resets its button image and flag without storing
 * selectedFontOption, so a font option picked since the panel opened is not saved.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class HideSettingsClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    HideSettingsClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.schedulePanel.setVisibility(View.GONE);
        clocks.scheduleButton.setBackgroundResource(R.drawable.clock_time);
        clocks.scheduleShown = false;
    }
}
