package media.tool.alwaysondisplay.developer.App_Cont.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;
import media.tool.alwaysondisplay.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppSettings;

/**
 * CustomizeClocks reads settings and permissions when it is created, so each test sets them before
 * open().
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeClocksTest {
    /**
     * Robolectric gives each test a fresh application, so stored settings start at their defaults.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);

    /**
     * Makes GetNotiService appear among running services. The screen takes that as granted
     * listener access, as returningWithAccessSwitchesNotificationsOn shows.
     */
    private void grantListenerAccess() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, GetNotiService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid. It decides whether the brightness panel
     * opens or the permission screen starts.
     */
    private void writeSettingsMode(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    private static CustomizeClocks open() {
        return Robolectric.buildActivity(CustomizeClocks.class).setup().get();
    }

    /**
     * The resource id the background drawable was inflated from. The switches show their state
     * only through it.
     */
    private static int look(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchesOpenWithStoredValuesAndFlipThem() {
        // Access is granted first. Without it, options 7 and 8 are forced off on open, as the next
        // test shows.
        grantListenerAccess();
        settings.setLowBatteryStopEnabled(true);
        settings.setMusicInfoEnabled(true);
        settings.setInfoPanelEnabled(false);
        CustomizeClocks activity = open();
        // ids[i], stored.get(i) and expected[i] describe the same switch, so the three lists must
        // keep the same order.
        int[] ids = {R.id.optionButton1, R.id.optionButton2, R.id.optionButton3, R.id.optionButton5,
                R.id.optionButton6, R.id.optionButton7, R.id.optionButton8, R.id.optionButton9};
        List<Predicate<AppSettings>> stored = Arrays.asList(AppSettings::isLowBatteryStopEnabled,
                AppSettings::isDisplayEnabled, AppSettings::isAutoCloseEnabled, AppSettings::isWaitForLockEnabled,
                AppSettings::isInfoPanelEnabled, AppSettings::isNotificationEnabled,
                AppSettings::isMusicInfoEnabled, AppSettings::isCustomTextEnabled);
        // Only three values differ from the defaults: low battery on, music on, and info panel
        // switched off from its true default.
        boolean[] expected = {true, false, false, false, false, false, true, false};
        for (int i = 0; i < ids.length; i++) {
            View button = activity.findViewById(ids[i]);
            assertEquals(expected[i], stored.get(i).test(settings));
            assertEquals(expected[i] ? R.drawable.neu_ios_switch_on : R.drawable.neu_ios_switch_off, look(button));
            // One click must flip both the stored value and the background.
            button.performClick();
            assertEquals(!expected[i], stored.get(i).test(settings));
            assertEquals(expected[i] ? R.drawable.neu_ios_switch_off : R.drawable.neu_ios_switch_on, look(button));
        }
    }

    @Test
    public void listenerSwitchesWithoutAccessOpenListenerSettings() {
        // Both are stored as on. Opening the screen without access must rewrite them to off.
        settings.setNotificationEnabled(true);
        settings.setMusicInfoEnabled(true);
        CustomizeClocks activity = open();
        // Without listener access the screen shows and stores both as off.
        assertFalse(settings.isNotificationEnabled());
        assertFalse(settings.isMusicInfoEnabled());
        for (int id : new int[] {R.id.optionButton7, R.id.optionButton8}) {
            activity.findViewById(id).performClick();
            // Without access, a click only opens the system listener settings. The switch stays
            // off and nothing is stored.
            assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                    shadowOf(activity).getNextStartedActivity().getAction());
            assertEquals(R.drawable.neu_ios_switch_off, look(activity.findViewById(id)));
        }
        assertFalse(settings.isNotificationEnabled());
        assertFalse(settings.isMusicInfoEnabled());
    }

    @Test
    public void returningWithAccessSwitchesNotificationsOn() {
        // The controller is kept so the same activity can be paused and resumed.
        ActivityController<CustomizeClocks> controller = Robolectric.buildActivity(CustomizeClocks.class).setup();
        // This click comes before access is granted, so it opens the listener settings. Access is
        // then granted as if the user enabled it there.
        controller.get().findViewById(R.id.optionButton7).performClick();
        grantListenerAccess();
        // On resume the screen sees the access and turns on the notifications the earlier click
        // asked for.
        controller.pause().resume();
        assertTrue(settings.isNotificationEnabled());
        assertEquals(R.drawable.neu_ios_switch_on, look(controller.get().findViewById(R.id.optionButton7)));
    }

    @Test
    public void brightnessPanelWritesSystemSettingAndStoresPercent() {
        writeSettingsMode(AppOpsManager.MODE_ALLOWED);
        // 100 of 255 shows as "39 %": 100 * 100 / 255 = 39.2, truncated.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        CustomizeClocks activity = open();
        View panel = activity.findViewById(R.id.optionGroup5);
        TextView percent = activity.findViewById(R.id.authorValue);
        activity.findViewById(R.id.clockBright).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("39 %", percent.getText().toString());
        SeekBar seek = activity.findViewById(R.id.seek);
        // Progress 5 maps to system brightness 20 (asserted below). 20 * 100 / 255 = 7.8, which
        // shows as "7 %".
        seek.setProgress(5);
        assertEquals("7 %", percent.getText().toString());
        // setProgress() fires only onProgressChanged, so the stop-tracking callback, after which
        // the system write is checked, is called by hand.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(20, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        // The window brightness follows, as a 0-1 fraction of 255.
        assertEquals(20 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        activity.findViewById(R.id.btnBright).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Done stores the shown percent 7, not the raw 20, under the key AppSettings writes.
        assertEquals(7, app.getSharedPreferences("aod_settings", 0).getInt("brightnessPercent", -1));
        // Back closes without storing the new percent.
        activity.findViewById(R.id.clockBright).performClick();
        // The bar is moved to 255 before Back, so the check below proves Back stored nothing.
        seek.setProgress(255);
        activity.findViewById(R.id.btnBrightBack).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(7, app.getSharedPreferences("aod_settings", 0).getInt("brightnessPercent", -1));
    }

    @Test
    public void brightnessWithoutWritePermissionAsksForIt() {
        // Denied: clicking the brightness entry must leave the panel hidden and start
        // ACTION_MANAGE_WRITE_SETTINGS instead.
        writeSettingsMode(AppOpsManager.MODE_ERRORED);
        CustomizeClocks activity = open();
        activity.findViewById(R.id.clockBright).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.optionGroup5).getVisibility());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void displayModePanelHighlightsAndStoresMode() {
        // Stored beforehand so the panel opens with option 2 highlighted.
        settings.setDisplayMode(2);
        CustomizeClocks activity = open();
        View panel = activity.findViewById(R.id.optionGroup2);
        activity.findViewById(R.id.clockSchedule).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertHighlighted(activity, 2);
        // A pick only moves the highlight. Done stores it, and Close below keeps the earlier
        // value.
        activity.findViewById(R.id.option3).performClick();
        assertHighlighted(activity, 3);
        activity.findViewById(R.id.btnTimeDone).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(3, settings.getDisplayMode());
        // Close leaves the stored mode as it was.
        activity.findViewById(R.id.clockSchedule).performClick();
        activity.findViewById(R.id.option1).performClick();
        activity.findViewById(R.id.btnTimeClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(3, settings.getDisplayMode());
    }

    /**
     * Exactly one option is highlighted: the button whose number equals mode gets buttonselect and
     * a white label, the others buttonnot and a black label.
     */
    private static void assertHighlighted(Activity activity, int mode) {
        int[] buttons = {R.id.btnOption1, R.id.btnOption2, R.id.btnOption3};
        int[] labels = {R.id.optionValue1, R.id.optionValue2, R.id.optionValue3};
        for (int i = 0; i < 3; i++) {
            boolean picked = i + 1 == mode;
            assertEquals(picked ? R.drawable.buttonselect : R.drawable.buttonnot, look(activity.findViewById(buttons[i])));
            assertEquals(activity.getColor(picked ? R.color.white : R.color.black),
                    ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
        }
    }
}
