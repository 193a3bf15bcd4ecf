/*
 * Switch handler for notifications. If the notification listener is not running, it opens the
 * system listener settings and sets awaitingPermission; otherwise it flips the notification
 * setting and optionButtonI's image.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.Intent;
import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleNotificationClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleNotificationClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns right after opening settings, so the setting does not flip while access is
        // missing.
        if (!clocks.isNotificationServiceRunning()) {
            clocks.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            clocks.awaitingPermission = true;
            return;
        }

        // Reads the stored value on each click, so the switch follows settings rather than a
        // cached state.
        if (clocks.settings.isNotificationEnabled()) {
            clocks.settings.setNotificationEnabled(Boolean.valueOf(false));
            clocks.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_off);
        } else {
            clocks.settings.setNotificationEnabled(Boolean.valueOf(true));
            clocks.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_on);
        }
    }
}
