package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import B.h_2;
import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;
import media.tool.alwaysondisplay.developer.R;

public class NotificationPermissionFragment extends h_2 {
    Button permissionButton;
    
    /**
     * Treats access as granted when GetNotiService appears among running services. A listed
     * service with a stopped process still counts.
     */
    private boolean isNotificationServiceRunning() {
        ActivityManager activityManager = (ActivityManager) c()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo inf : list) {
            if (GetNotiService.class.getName().equals(inf.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void Q() {
        super.Q();
        if (isNotificationServiceRunning()) {
            permissionButton.setText("Notification Permission Granted");
        } else {
            permissionButton.setOnClickListener(new NotificationSettingsRetryListener(this));
        }
    }
    
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perm_notification, container,
                false);

        return view;
    }
    
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // The button is looked up through c(), not the inflated view, so the host view must
        // already contain it.
        permissionButton = (Button) c().findViewById(R.id.getNotificationPermission);
        if (isNotificationServiceRunning()) {
            permissionButton.setText("Notification Permission Granted");
        } else {
            permissionButton.setOnClickListener(new NotificationSettingsListener(this));
        }
    }
    
}
