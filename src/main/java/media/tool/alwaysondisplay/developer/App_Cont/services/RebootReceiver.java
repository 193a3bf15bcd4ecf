/*
 * Starts Luko_OverlayService whenever it receives a broadcast, but only if AppSettings reports the
 * display as enabled; otherwise it does nothing.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import prefs.AppSettings;

public class RebootReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        if (!new AppSettings(context).isDisplayEnabled()) {
            return;
        }
        context.startService(new Intent(context, Luko_OverlayService.class));
    }
}
