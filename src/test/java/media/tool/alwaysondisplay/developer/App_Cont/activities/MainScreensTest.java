package media.tool.alwaysondisplay.developer.App_Cont.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.FirstActivityLinkFragment;
import app.ui.NotificationPermissionFragment;
import app.ui.OnboardingPageFourFragment;
import app.ui.OnboardingPageOneFragment;
import app.ui.OnboardingPageThreeFragment;
import app.ui.OnboardingPageTwoFragment;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.AnalogClockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.SidebarClockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;
import media.tool.alwaysondisplay.developer.App_Cont.services.Luko_OverlayService;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Same string as Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
     */
    private static final String LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);

    /**
     * Robolectric records a start from any activity on the application's shadow too, so this reads
     * the next start from any screen. It throws NullPointerException if nothing was started.
     */
    private String nextStarted() {
        return shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toggleStartsOverlayAndStoresOnThenStopsAndStoresOff() {
        // Robolectric gives each test a fresh application, so the display starts disabled.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        View toggle = first.findViewById(R.id.display_toggle);
        // The first click starts Luko_OverlayService and stores on. The second click stops it and
        // stores off.
        toggle.performClick();
        assertEquals(Luko_OverlayService.class.getName(),
                shadowOf(first).getNextStartedService().getComponent().getClassName());
        assertTrue(settings.isDisplayEnabled());
        toggle.performClick();
        assertEquals(Luko_OverlayService.class.getName(),
                shadowOf(first).getNextStoppedService().getComponent().getClassName());
        assertFalse(settings.isDisplayEnabled());
    }

    @Test
    public void guideButtonOpensGuideAndClosesMainScreen() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.open_guide).performClick();
        assertEquals(GuideActivity.class.getName(), nextStarted());
        // isFinishing() shows the main screen called finish() after starting the guide.
        assertTrue(first.isFinishing());
    }

    @Test
    public void reachingMainScreenStoresFirstRunDoneAndEachScreenOpens() {
        // True on a fresh install. Merely creating FirstActivity must clear it.
        assertTrue(settings.isFirstRun());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertFalse(settings.isFirstRun());
        // buttons[i] opens screens[i], so both arrays must keep the same order.
        int[] buttons = {R.id.open_customize, R.id.open_fonts, R.id.open_digital, R.id.open_analog,
                R.id.open_sidebar, R.id.open_clocks, R.id.open_memo, R.id.open_permission};
        Class<?>[] screens = {CustomizeClocks.class, TextFontsActivity.class, DigitalClocksActivity.class,
                AnalogClockActivity.class, SidebarClockActivity.class, ClocksListActivity.class,
                MemoActivity.class, PermissionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            first.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    @Test
    public void loadingDialogClosesTwoSecondsAfterInterstitialFails() {
        // The loading dialog shown on create must still be up at 1.9 s and gone by 3.9 s once the
        // interstitial fails.
        Robolectric.buildActivity(FirstActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }

    /**
     * No smooth scroll, then idle, so the page's fragment is attached before it is looked up.
     */
    private ViewPager guideAt(GuideActivity guide, int page) {
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void guidePagesInOrder() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guideAt(guide, 0);
        Class<?>[] pages = {OnboardingPageOneFragment.class, OnboardingPageTwoFragment.class,
                OnboardingPageThreeFragment.class, OnboardingPageFourFragment.class,
                NotificationPermissionFragment.class, FirstActivityLinkFragment.class};
        // Six pages, in the order given in pages.
        assertEquals(pages.length, pager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            guideAt(guide, i);
            // FragmentPagerAdapter tags fragments "android:switcher:<pager id>:<position>", so
            // this lookup relies on that adapter.
            assertEquals(pages[i], guide.getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.guide_pager + ":" + i).getClass());
        }
    }

    @Test
    public void notificationPageOpensListenerSettingsOrReadsGranted() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Page 4 is the notification permission page.
        guideAt(guide, 4);
        guide.findViewById(R.id.getNotificationPermission).performClick();
        assertEquals(LISTENER_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        // Marking GetNotiService as running counts as granted. A new GuideActivity is built
        // afterwards, and its page must show the granted text.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, GetNotiService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        GuideActivity granted = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guideAt(granted, 4);
        assertEquals("Notification Permission Granted",
                ((Button) granted.findViewById(R.id.getNotificationPermission)).getText().toString());
    }

    @Test
    public void linkPageOpensMainScreenAndClosesGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Page 5, the last one, holds the link to the main screen.
        guideAt(guide, 5);
        guide.findViewById(R.id.permission_helper_text).performClick();
        assertEquals(FirstActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void memoTextIsStoredAndShownOnLockScreen() {
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        ((EditText) memo.findViewById(R.id.memo_text)).setText("Buy milk");
        // No save button is pressed, so the memo must be stored as the text changes.
        assertEquals("Buy milk", settings.getCustomText());
        // Switched on before the lock screen is built, which then shows the stored memo.
        settings.setCustomTextEnabled(true);
        OnLockActivity lock = Robolectric.buildActivity(OnLockActivity.class).setup().get();
        assertEquals("Buy milk", ((TextView) lock.findViewById(R.id.memo_text)).getText().toString());
    }

    @Test
    public void memoSizePanelOpensAndDoneStoresSizeAndCloses() {
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        View panel = memo.findViewById(R.id.memo_panel);
        memo.findViewById(R.id.memo_size_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) memo.findViewById(R.id.memo_size_bar)).setProgress(55);
        memo.findViewById(R.id.memo_done).performClick();
        assertEquals(55, settings.getTextSize());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void permissionButtonOpensListenerSettings() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.open_notification_settings).performClick();
        // The permission screen opens the same listener settings as the guide and the switches.
        Intent started = shadowOf(permission).getNextStartedActivity();
        assertEquals(LISTENER_SETTINGS, started.getAction());
    }
}
