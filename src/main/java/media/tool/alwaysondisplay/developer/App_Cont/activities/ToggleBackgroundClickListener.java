/*
 * Switch handler in CustomizeClocks that flips the low-battery stop setting and swaps
 * optionButtonA's drawable to match. The stored value decides the new state, not the picture
 * shown.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleBackgroundClickListener
    implements android.view.View.OnClickListener {

    final CustomizeClocks activity;

    ToggleBackgroundClickListener(CustomizeClocks customizeclocks) {
        activity = customizeclocks;
    }

    @Override
    public void onClick(View view) {
        // If the stored value is true, the button shows the off switch and false is saved; if
        // false, the reverse.
        if (activity.settings.isLowBatteryStopEnabled()) {
            activity.optionButtonA.setBackgroundResource(R.drawable.neu_ios_switch_off);
            activity.settings.setLowBatteryStopEnabled(Boolean.valueOf(false));
            return;
        } else {
            activity.optionButtonA.setBackgroundResource(R.drawable.neu_ios_switch_on);
            activity.settings.setLowBatteryStopEnabled(Boolean.valueOf(true));
            return;
        }
    }
}
