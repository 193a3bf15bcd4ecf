/*
 * Click handler for the music info switch. If the notification listener is not running, it opens
 * the system listener settings and sets awaitingPermission; otherwise it flips the music info
 * setting and swaps optionButtonH's image to match.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.Intent;
import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class NotificationAccessClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    NotificationAccessClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns right after opening settings, so the setting only flips once access is in place.
        if (!clocks.isNotificationServiceRunning()) {
            clocks.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            // This class only sets the flag; it is left for CustomizeClocks to read and clear.
            clocks.awaitingPermission = true;
            return;
        }

        // Each click reads the stored value, so the switch follows settings rather than a cached
        // state.
        if (clocks.settings.isMusicInfoEnabled()) {
            clocks.settings.setMusicInfoEnabled(Boolean.valueOf(false));
            clocks.optionButtonH.setBackgroundResource(R.drawable.neu_ios_switch_off);
        } else {
            clocks.settings.setMusicInfoEnabled(Boolean.valueOf(true));
            clocks.optionButtonH.setBackgroundResource(R.drawable.neu_ios_switch_on);
        }
    }
}
