/*
 * Handles the notification-listener broadcast that SettingsFragment registers. One second later it
 * runs a BroadcastRetryTask on a Handler bound to the looper of the receiving thread.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class DelayedRestartReceiver
    extends BroadcastReceiver {
    final SettingsFragment owner;

    DelayedRestartReceiver(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        (new Handler()).postDelayed(new BroadcastRetryTask(DelayedRestartReceiver.this), 1000L);
    }
}
