/*
 * Click handler that saves the brightness percent held by CustomizeClocks to settings, then hides
 * the brightness panel and resets its button image and shown flag.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ApplyAndHideClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ApplyAndHideClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // brightnessPercent is recomputed by BrightnessSeekBarListener on each slider move, so the
        // saved value is the last one shown.
        clocks.settings.setBrightnessPercent(clocks.brightnessPercent);
        clocks.brightnessPanel.setVisibility(View.GONE);
        clocks.brightnessButton.setBackgroundResource(R.drawable.clock_time);
        // Clearing the flag keeps the activity's record in step with the hidden panel.
        clocks.brightnessShown = false;
    }
}
