/*
 * Opens the system notification listener settings screen, by action string, when the fragment's
 * button is clicked while the service is not running.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

class NotificationSettingsListener implements View.OnClickListener {
    final NotificationPermissionFragment fragment;
    
    NotificationSettingsListener(NotificationPermissionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
