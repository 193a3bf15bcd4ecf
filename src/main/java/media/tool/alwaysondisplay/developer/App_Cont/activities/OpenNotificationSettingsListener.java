/*
 * Click handler on PermissionActivity that opens the system notification listener settings, where
 * notification access is granted; nothing is checked before it opens.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.Intent;
import android.view.View;

class OpenNotificationSettingsListener implements View.OnClickListener {
    final PermissionActivity activity;

    OpenNotificationSettingsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
