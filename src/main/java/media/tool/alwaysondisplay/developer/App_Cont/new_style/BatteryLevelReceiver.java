/*
 * Battery broadcast receiver that writes the charge level into both battery labels of a
 * SidebarClockActivity. The activity registers it for battery-changed intents in onCreate and
 * unregisters it in onDestroy.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryLevelReceiver extends BroadcastReceiver {
    final SidebarClockActivity activity;

    BatteryLevelReceiver(SidebarClockActivity sidebarClockActivity) {
        super();
        this.activity = sidebarClockActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The raw level extra is shown with a percent sign, so 57 becomes "57%"; a missing extra
        // reads as 0 and shows "0%".
        int intExtra = intent.getIntExtra("level", 0);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(intExtra));
        stringBuilder.append("%");
        this.activity.batteryTextTop.setText(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(intExtra));
        stringBuilder.append("%");
        this.activity.batteryTextBottom.setText(stringBuilder.toString());
    }
}
