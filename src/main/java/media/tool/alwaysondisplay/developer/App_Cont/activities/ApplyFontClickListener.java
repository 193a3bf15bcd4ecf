/*
 * Click handler that stores the font option picked in CustomizeClocks as the display mode, then
 * hides the schedule panel and resets its button image and flag.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ApplyFontClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ApplyFontClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The option tap listeners set selectedFontOption to 1, 2 or 3.
        clocks.settings.setDisplayMode(clocks.selectedFontOption);
        clocks.schedulePanel.setVisibility(View.GONE);
        clocks.scheduleButton.setBackgroundResource(R.drawable.clock_time);
        clocks.scheduleShown = false;
    }
}
