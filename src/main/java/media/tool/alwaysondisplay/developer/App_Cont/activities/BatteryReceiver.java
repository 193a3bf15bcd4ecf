/*
 * Handles the battery-changed broadcast that SettingsFragment.refreshViews registers. It shows the
 * level as a percentage, stores it in settings, and may close the display.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver
    extends BroadcastReceiver {
    final SettingsFragment owner;

    BatteryReceiver(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0, which counts as low (0 < 30).
        int i = intent.getIntExtra("level", 0);
        owner.batteryText.setText((new StringBuilder()).append(String.valueOf(i)).append("%").toString());
        owner.settings.setBatteryLevel(i);
        // Close the display when the battery runs low and the user asked for it
        if (owner.settings.isLowBatteryStopEnabled() && i < 30) {
            owner.disableAndFinish();
        }
    }
}
