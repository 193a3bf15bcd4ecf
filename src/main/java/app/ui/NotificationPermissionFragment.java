/*
 * Shows the notification access panel and checks whether GetNotiService is running by scanning the
 * system's running services. When it is running the button reads as granted; otherwise the button
 * gets a listener that opens the system notification listener settings. onActivityCreated looks up
 * the button and sets the first listener, and onResume, which runs after it, checks again and may
 * replace that listener.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import androidx.fragment.app.Fragment;
import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;
import media.tool.alwaysondisplay.developer.R;

public class NotificationPermissionFragment extends Fragment {
    Button permissionButton;
    
    private boolean isNotificationServiceRunning() {
        ActivityManager activityManager = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on how many running services are listed.
        List<ActivityManager.RunningServiceInfo> list = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo inf : list) {
            // The match is on the fully qualified class name, so only this exact service class
            // counts.
            if (GetNotiService.class.getName().equals(inf.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // permissionButton is already set, since onActivityCreated runs before the first onResume.
        if (isNotificationServiceRunning()) {
            // Only the text changes; any listener set earlier stays attached.
            permissionButton.setText("Notification Permission Granted");
        } else {
            permissionButton.setOnClickListener(new NotificationSettingsRetryListener(this));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perm_notification, container,
                false);

        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button is looked up through getActivity(), not the inflated view, so the host view must
        // already contain it.
        permissionButton = (Button) getActivity().findViewById(R.id.getNotificationPermission);
        if (isNotificationServiceRunning()) {
            permissionButton.setText("Notification Permission Granted");
        } else {
            permissionButton.setOnClickListener(new NotificationSettingsListener(this));
        }
    }
    
}
