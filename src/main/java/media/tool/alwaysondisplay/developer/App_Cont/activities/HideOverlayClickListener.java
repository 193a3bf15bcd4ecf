/*
 * Closes the brightness panel without saving the percent: unlike ApplyAndHideClickListener it
 * leaves settings alone and only resets the button image and brightnessShown.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class HideOverlayClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    HideOverlayClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.brightnessPanel.setVisibility(View.GONE);
        clocks.brightnessButton.setBackgroundResource(R.drawable.clock_time);
        clocks.brightnessShown = false;
    }
}
