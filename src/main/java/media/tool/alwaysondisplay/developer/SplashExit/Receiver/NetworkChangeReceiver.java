package media.tool.alwaysondisplay.developer.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import media.tool.alwaysondisplay.developer.SplashExit.activities.SecondSplashActivity;

/**
 * Registered by SecondSplashActivity while it is resumed: every connectivity change refreshes its
 * ads.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Held strongly, so the receiver must be unregistered before the activity goes away.
     */
    private final SecondSplashActivity activity;

    public NetworkChangeReceiver(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every broadcast; the intent is not checked.
        this.activity.refreshAds();
    }
}
