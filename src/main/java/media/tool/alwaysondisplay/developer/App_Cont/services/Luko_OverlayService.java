/*
 * Started service that keeps a ScreenStateReceiver registered for screen on and off broadcasts. It
 * decides from AppSettings and the battery level whether to launch OnLockActivity. onStartCommand
 * creates settings and registers the receiver on a background task, and onDestroy unregisters it.
 * The screenOn flag is shared with ScreenStateReceiver and LockRunnable. getBatteryPercent and
 * lockIfNeeded read settings, so they rely on onStartCommand having run first.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.IBinder;

import media.tool.alwaysondisplay.developer.App_Cont.activities.OnLockActivity;
import prefs.AppSettings;

public class Luko_OverlayService extends Service {
    /**
     * Created together with the service, so the receiver's Handler is bound to the main thread
     * that constructs the service.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    boolean screenOn = false;
    AppSettings settings;

    private class RegisterReceiverTask extends AsyncTask<Void, Void, Void> {
        private RegisterReceiverTask() {
        }

        protected Void doInBackground(Void... params) {
            Luko_OverlayService.this.registerScreenReceiver();
            return null;
        }

        protected void onProgressUpdate(Void... values) {
        }

        protected void onPostExecute(Void result) {
        }
    }

    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }

    public void onDestroy() {
        unregisterScreenReceiver();
        super.onDestroy();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        settings = new AppSettings(this);
        // Registration runs on an AsyncTask thread on every start command, and replaces the
        // earlier registration.
        new RegisterReceiverTask().execute(new Void[0]);
        return super.onStartCommand(intent, flags, startId);
    }

    private void registerScreenReceiver() {
        unregisterScreenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("daichan4649.lockoverlay.action.DEBUG");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(this.screenReceiver, intentFilter);
    }

    public float getBatteryPercent() {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything.
        Intent batteryStatus = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        int level = batteryStatus.getIntExtra("level", -1);
        int scale = batteryStatus.getIntExtra("scale", -1);
        if (level == -1 || scale == -1 || !settings.isLowBatteryStopEnabled()) {
            // 50 sits above the 30 percent cutoff in ScreenStateReceiver, so missing data or a
            // disabled low-battery stop never blocks the overlay.
            return 50.0f;
        }
        // For example, level 45 of scale 200 gives 22.5. Multiplying first keeps 30 of 100 at
        // exactly 30.
        return (((float) level) * 100.0f) / ((float) scale);
    }

    public void lockIfNeeded(Context context) {
        new StringBuilder().append("[onReceive]Action OFF  battery Level = ").append(getBatteryPercent());
        // Mode 1 always shows the overlay, mode 2 only while charging, and any other mode only
        // while not charging.
        if (settings.getDisplayMode() == 1) {
            launchLockScreen(context);
        } else if (settings.getDisplayMode() == 2) {
            if (settings.isCharging().booleanValue()) {
                launchLockScreen(context);
            }
        } else if (settings.isCharging().booleanValue()) {
        } else {
            launchLockScreen(context);
        }
    }

    private void launchLockScreen(Context context) {
        settings.setLockScreenShown(true);
        Intent intent = new Intent(context, OnLockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed because the context may be the service or a receiver's context rather
        // than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    private void unregisterScreenReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // swallowing it lets registerScreenReceiver call this before the first registration.
        try {
            if (this.screenReceiver != null) {
                unregisterReceiver(this.screenReceiver);
            }
        } catch (Exception e) {
        }
    }
}
