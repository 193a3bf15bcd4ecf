/*
 * Records the charging state in AppSettings when power connect and disconnect broadcasts arrive.
 * When auto-close is enabled, it also closes the lock overlay if the display mode no longer
 * matches. Display mode 3 closes the overlay once power is plugged in, and mode 2 closes it once
 * power is removed.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.tool.alwaysondisplay.developer.App_Cont.activities.OnLockActivity;
import prefs.AppSettings;

public class ChargingReceiver extends BroadcastReceiver {
    AppSettings settings;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        settings  =  new AppSettings(context);
        try{
            // setCharging runs before the mode check, so the flag is stored even when nothing is
            // closed.
            if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                settings.setCharging(true);
                if (settings.getDisplayMode() == 3&& settings.isAutoCloseEnabled() )
                {
                    if (OnLockActivity.getInstance() != null)
                        OnLockActivity.getInstance().closeOverlay();
                    else
                        return;
                }
                else
                    return;
            } else {
                if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                    settings.setCharging(false);
                    if (settings.getDisplayMode() == 2&& settings.isAutoCloseEnabled() )
                    {
                        if (OnLockActivity.getInstance() != null)
                            OnLockActivity.getInstance().closeOverlay();
                        else
                            return;
                    }
                    else
                        return;
                } else
                    return;
            }
        }
        catch (Exception e){
            // Any exception, including one from equals on a null action, ends the broadcast
            // silently.
            return ;
        }

    }
}
