package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import media.tool.alwaysondisplay.developer.R;

/**
 * Asks for notification listener access.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Only sets the layout and the settings button's listener; no access is checked here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.open_notification_settings)
                .setOnClickListener(new OpenNotificationSettingsListener(this));
    }
}
