package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the same settings screen; it is attached by the fragment's onResume method when access is still
 * missing.
 */
class NotificationSettingsRetryListener implements View.OnClickListener {
    final NotificationPermissionFragment fragment;
    
    NotificationSettingsRetryListener(NotificationPermissionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
