/*
 * Switch handler that flips the wait for lock setting and sets optionButtonG's image to the on or
 * off switch.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleStateClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleStateClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the stored flag on each click, so a change made elsewhere is followed.
        if (clocks.settings.isWaitForLockEnabled()) {
            clocks.optionButtonG.setBackgroundResource(R.drawable.neu_ios_switch_off);
            clocks.settings.setWaitForLockEnabled(false);
        } else {
            clocks.optionButtonG.setBackgroundResource(R.drawable.neu_ios_switch_on);
            clocks.settings.setWaitForLockEnabled(true);
        }
    }
}
