package media.tool.alwaysondisplay.developer.App_Cont.services;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.*;

import media.tool.alwaysondisplay.developer.App_Cont.activities.OnLockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

/**
 * Robolectric tests for the overlay service's receivers, the lock screen display, the notification
 * listener and the media keys.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    AppSettings settings = new AppSettings(app);
    /**
     * Action used by the receiver inside the notification listener. Its "command" extra selects
     * what to do.
     */
    static final String NOTI = "com.noti.NOTIFICATION_LISTENER_SERVICE";

    @Before
    public void setUp() {
        // Every test starts on style 5. The background check below compares against
        // BackgroundHelper for that style.
        settings.setClockStyle(5);
        // A sticky battery level of 80 makes the lock screen show "80%" unless a test changes it.
        battery(80);
        // AsyncTasks run inline on the calling thread, so their results are in place without
        // waiting.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void battery(int level) {
        // A scale of 100 makes the level read as a percentage.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
    }

    /**
     * Broadcasts the action, drains the main looper so the receivers run, then takes the next
     * started activity off the queue, or null if there is none.
     */
    Intent send(String action) {
        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    void startService() {
        // Flags 0 and start id 1.
        Robolectric.buildService(Luko_OverlayService.class).create().startCommand(0, 1);
    }

    OnLockActivity lock() {
        return Robolectric.buildActivity(OnLockActivity.class).setup().get();
    }

    String text(OnLockActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOffShowsLockScreen() {
        // The service is started twice, with start ids 1 and 2.
        Robolectric.buildService(Luko_OverlayService.class).create().startCommand(0, 1).startCommand(0, 2);
        Intent shown = send(Intent.ACTION_SCREEN_OFF);
        assertEquals(OnLockActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Started twice, the service still shows the lock screen once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void displayModeAndLowBatteryDecide() {
        startService();
        // Mode 2 shows the lock screen only while charging. Mode 3 shows it only while not
        // charging.
        settings.setDisplayMode(2);
        assertNull(send(Intent.ACTION_SCREEN_OFF));
        settings.setCharging(true);
        assertNotNull(send(Intent.ACTION_SCREEN_OFF));
        settings.setDisplayMode(3);
        assertNull(send(Intent.ACTION_SCREEN_OFF));
        settings.setCharging(false);
        // With low-battery stop on, level 30 blocks the launch. Turning the stop off lets the same
        // launch go ahead.
        battery(30);
        settings.setLowBatteryStopEnabled(true);
        assertNull(send(Intent.ACTION_SCREEN_OFF));
        settings.setLowBatteryStopEnabled(false);
        assertNotNull(send(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void secureLockWaitsForTimeoutUnlessLocked() {
        startService();
        settings.setWaitForLockEnabled(true);
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsDeviceSecure(true);
        // The device is secure and the lock timeout is 5000 ms. With waiting enabled, screen off
        // delays the launch by that timeout instead of launching at once.
        Settings.Secure.putInt(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);
        assertNull(send(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        send(Intent.ACTION_SCREEN_OFF);
        // Turning the screen on while the wait is running cancels it, so nothing launches when the
        // 5 s run out.
        send(Intent.ACTION_SCREEN_ON);
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Off, on and off again: only the last wait shows the lock screen, once.
        send(Intent.ACTION_SCREEN_OFF);
        ShadowLooper.idleMainLooper(1, SECONDS);
        send(Intent.ACTION_SCREEN_ON);
        send(Intent.ACTION_SCREEN_OFF);
        // 1 s plus 4 s is 5 s since the first off but only 4 s since the second, so nothing has
        // launched yet. The next second completes the second wait.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        // In restricted input mode the keyguard is already locked, so screen off launches at once
        // with no wait.
        shadowOf(keyguard).setInRestrictedInputMode(true);
        assertNotNull(send(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void rebootStartsServiceAndChargingClosesLockScreen() {
        // With the display disabled, boot completion must start no service.
        settings.setDisplayEnabled(false);
        send(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedService());
        settings.setDisplayEnabled(true);
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(Luko_OverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Mode 3 with auto close: connecting power marks the device as charging and closes an open
        // lock screen.
        settings.setDisplayMode(3);
        settings.setAutoCloseEnabled(true);
        OnLockActivity a = lock();
        send(Intent.ACTION_POWER_CONNECTED);
        assertTrue(settings.isCharging());
        assertTrue(a.isFinishing());
    }

    @Test
    public void chargingClosesOnlyInItsMode() {
        settings.setDisplayMode(2);
        settings.setAutoCloseEnabled(true);
        OnLockActivity a = lock();
        // The receiver is called directly, so its effects are in place without draining the
        // looper.
        new ChargingReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertFalse(a.isFinishing());
        new ChargingReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(settings.isCharging());
        assertTrue(a.isFinishing());
    }

    @Test
    public void lockScreenShowsClockDisplay() {
        settings.setCustomTextEnabled(true);
        settings.setCustomText("Memo");
        // A stored size of 90 is expected to show as 70 px on the memo text.
        settings.setTextSize(90);
        settings.setInfoPanelEnabled(true);
        OnLockActivity a = lock();
        FrameLayout probe = new FrameLayout(app);
        // The expected colour comes from the same helper applied to a spare view rather than a
        // fixed value, so it follows whatever style 5 uses.
        new BackgroundHelper().applyBackground(5, probe, app);
        assertEquals(((ColorDrawable) probe.getBackground()).getColor(),
                ((ColorDrawable) a.findViewById(R.id.background_layout).getBackground()).getColor());
        assertTrue(text(a, R.id.date_text).contains(","));
        assertEquals("80%", text(a, R.id.battery_text));
        assertEquals("Memo", text(a, R.id.memo_text));
        assertEquals(70f, ((TextView) a.findViewById(R.id.memo_text)).getTextSize(), 0.1f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.info_panel).getVisibility());
    }

    @Test
    public void sidebarClockDoubleTapAndLowBattery() {
        // Applied together with panel mode 1 shows the modern view instead of the main one.
        settings.setApplied(true);
        settings.setPanelMode(1);
        settings.setColor(0xffff0000);
        OnLockActivity a = lock();
        assertEquals(View.GONE, a.findViewById(R.id.MainView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.MainView_modern).getVisibility());
        assertEquals(0xffff0000, ((TextView) a.findViewById(R.id.mainClockSecondary)).getCurrentTextColor());
        assertEquals("80%", text(a, R.id.mainBatteryText));
        assertFalse(text(a, R.id.mainDateSecondary).isEmpty());
        View root = ((FrameLayout) a.findViewById(R.id.lock_container)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart at the same point form a double tap, which closes the lock screen.
        for (int i = 0; i < 200; i += 100) {
            root.dispatchTouchEvent(MotionEvent.obtain(t + i, t + i, MotionEvent.ACTION_DOWN, 10, 10, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t + i, t + i + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        assertTrue(a.isFinishing());

        settings.setApplied(false);
        settings.setLowBatteryStopEnabled(true);
        // With the stop enabled, level 20 makes a new lock screen finish on open and switches the
        // display setting off.
        battery(20);
        assertTrue(lock().isFinishing());
        assertFalse(settings.isDisplayEnabled());
    }

    Notification note(String ticker, String text) {
        // The ticker and the content text are what the detail rows below expect to show.
        return new Notification.Builder(app, "aod").setSmallIcon(R.drawable.ic_play).setTicker(ticker).setContentText(text).build();
    }

    @Test
    public void postedNotificationsShowAsRows() {
        GetNotiService service = Robolectric.buildService(GetNotiService.class).create().get();
        // Posting under this app's own package gives the row an icon that can be loaded.
        shadowOf(service).addActiveNotification(app.getPackageName(), 1, note("Ticker", "Body"));
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, GetNotiService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        settings.setNotificationEnabled(true);
        OnLockActivity a = lock();
        ListView list = a.findViewById(R.id.app_list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(service).addActiveNotification(app.getPackageName(), 2, note("Second", "More"));
        // The null argument shows that rows are rebuilt from the active notifications, not from
        // the posted one.
        service.onNotificationPosted(null);
        // Rows refresh after a posted delay, so the looper is advanced by a second.
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 holds the first notification, so newer ones are listed first.
        list.performItemClick(null, 1, 1);
        assertEquals("Body", text(a, R.id.app_title));
        assertEquals("Ticker", text(a, R.id.detail_text));
        assertNotNull(((ImageView) a.findViewById(R.id.app_icon)).getDrawable());
        // A notification from a package that is no longer installed still gets its row.
        shadowOf(service).addActiveNotification("gone.app", 3, note("Gone", "Left"));
        service.onNotificationPosted(null);
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void serviceRebroadcastsAndClears() {
        GetNotiService service = Robolectric.buildService(GetNotiService.class).create().get();
        // The returned key is what the clearnoti command uses to pick the notification to remove.
        String key = shadowOf(service).addActiveNotification(app.getPackageName(), 1, note("A", "a"));
        shadowOf(service).addActiveNotification(app.getPackageName(), 2, note("B", "b"));
        // A removal rebroadcasts the list with the command "list".
        service.onNotificationRemoved(null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("list", sent.get(sent.size() - 1).getStringExtra("command"));
        app.sendBroadcast(new Intent(NOTI).putExtra("command", "clearnoti").putExtra("idNotyRemove", key));
        ShadowLooper.idleMainLooper();
        assertEquals(1, service.getActiveNotifications().length);
        app.sendBroadcast(new Intent(NOTI).putExtra("command", "ClearAllNoti"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, service.getActiveNotifications().length);
    }

    /**
     * Key codes of every media button broadcast so far, in the order they were sent.
     */
    List<Integer> keys() {
        List<Integer> keys = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_BUTTON.equals(i.getAction())) {
                keys.add(((KeyEvent) i.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
            }
        }
        return keys;
    }

    @Test
    public void musicKeysFollowPlayback() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(audio).setIsMusicActive(true);
        OnLockActivity a = lock();
        View play = a.findViewById(R.id.btn_play_pause);
        assertEquals(R.drawable.ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        a.findViewById(R.id.btn_next).performClick();
        a.findViewById(R.id.btn_prev).performClick();
        play.performClick();
        // Each press sends a down and an up, which is why every code appears twice: 87 next, 88
        // previous, 127 pause. With music playing, the play button sends pause and its icon turns
        // to play.
        assertEquals(Arrays.asList(87, 87, 88, 88, 127, 127), keys());
        assertEquals(R.drawable.ic_play, shadowOf(play.getBackground()).getCreatedFromResId());
        shadowOf(audio).setIsMusicActive(false);
        a.findViewById(R.id.btn_next).performClick();
        play.performClick();
        // With music stopped, the play button sends 126 (play) and its icon turns back to pause.
        assertEquals(Arrays.asList(87, 87, 88, 88, 127, 127, 126, 126), keys());
        assertEquals(R.drawable.ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
    }
}
