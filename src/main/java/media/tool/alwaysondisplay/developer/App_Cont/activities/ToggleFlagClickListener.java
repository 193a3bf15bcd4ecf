/*
 * Switch handler that flips the auto close setting and swaps optionButtonJ's image to the on or
 * off switch.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleFlagClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleFlagClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the stored flag on each click, so the image always matches what is written next.
        if (clocks.settings.isAutoCloseEnabled()) {
            clocks.optionButtonJ.setBackgroundResource(R.drawable.neu_ios_switch_off);
            clocks.settings.setAutoCloseEnabled(false);
        } else {
            clocks.optionButtonJ.setBackgroundResource(R.drawable.neu_ios_switch_on);
            clocks.settings.setAutoCloseEnabled(true);
        }
    }
}
