/*
 * Broadcast receiver for ClockFragment that writes the battery level as a percent string into both
 * of the fragment's battery labels.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver {

    final ClockFragment fragment;

    BatteryLevelReceiver(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Takes the raw EXTRA_LEVEL without dividing by EXTRA_SCALE, so a level of 87 shows as
        // "87%"; a missing extra falls back to 0 and shows "0%".
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        fragment.batteryText.setText(String.valueOf(level) + "%");
        fragment.batteryTextSecondary.setText(String.valueOf(level) + "%");
    }
}
