package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import media.tool.alwaysondisplay.developer.App_Cont.activities.OnLockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.classes.Analog_Clock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ColorProvider;
import media.tool.alwaysondisplay.developer.R;
import app.ui.ClockStyleAdapter;
import prefs.AppSettings;

/**
 * Robolectric tests for the digital, analog and sidebar clock style screens. They share one
 * AppSettings on the test application with the screens, so a value set here is what a screen
 * reads, and what a screen stores can be checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockScreensTest {
    AppSettings settings;

    @Before
    public void setUp() {
        settings = new AppSettings(RuntimeEnvironment.getApplication());
    }

    /**
     * Matches any view whose text contains the given text, ignoring case, and clicks the first
     * hit. Throws if nothing matches.
     */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Touches the centre of swatch n of the laid-out grid, as a finger would; returns its colour. */
    static int tapSwatch(Activity activity, int gridId, int n) {
        // The grid must be laid out before getChildAt works. It indexes only laid-out children, so
        // n must be among the items already on screen.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(gridId);
        View swatch = grid.getChildAt(n).findViewById(R.id.grid_clock_style_view);
        int[] at = new int[2];
        swatch.getLocationInWindow(at);
        // The swatch's centre in window coordinates, which is what the decor view expects for
        // dispatched touches.
        float x = at[0] + swatch.getWidth() / 2f, y = at[1] + swatch.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, which is short enough to count as a
        // tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A touch click is posted rather than run inline, so the looper is drained before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The provider's colour for index n is the expected value. It is computed independently of
        // the view, so callers can compare the stored colour against it.
        return new ColorProvider().colorFor(null, n);
    }

    /**
     * setup() runs create, start and resume, so the screen has read the settings by the time it is
     * returned.
     */
    static DigitalClocksActivity digital() {
        return Robolectric.buildActivity(DigitalClocksActivity.class).setup().get();
    }

    static AnalogClockActivity analog() {
        return Robolectric.buildActivity(AnalogClockActivity.class).setup().get();
    }

    static SidebarClockActivity sidebar() {
        return Robolectric.buildActivity(SidebarClockActivity.class).setup().get();
    }

    @Test
    public void digitalOpensOnStoredStyle() {
        // This is stored before the activity is built because the screen reads it when it is
        // created.
        settings.setClockStyle(2);
        DigitalClocksActivity a = digital();
        assertEquals(2, a.selectedStyle);
        assertEquals(View.VISIBLE, a.dateText.getVisibility());
        assertEquals(View.GONE, a.overlayImage.getVisibility());
    }

    @Test
    public void digitalOptionsSwitchPreviewAndStyle0HidesDate() {
        DigitalClocksActivity a = digital();
        a.optionLayout1.performClick();
        assertEquals(1, a.selectedStyle);
        assertEquals(View.VISIBLE, a.dateText.getVisibility());
        a.optionLayout0.performClick();
        assertEquals(0, a.selectedStyle);
        // Style 0 hides the whole date row, not only the date text.
        assertEquals(View.GONE, a.dateRow.getVisibility());
        assertEquals(View.GONE, a.dateText.getVisibility());
        a.optionLayout3.performClick();
        assertEquals(3, a.selectedStyle);
        assertEquals(View.VISIBLE, a.dateText.getVisibility());
        assertEquals(View.VISIBLE, a.overlayImage.getVisibility());
    }

    @Test
    public void digitalSwatchesStoreRecolourPreviewAndLockScreen() {
        DigitalClocksActivity a = digital();
        assertEquals(new ColorProvider().colorFor(null, 3), tapSwatch(a, R.id.gridViewClocks, 3));
        // tapSwatch is evaluated before getColor(), so the settings are read after the tap has
        // been handled.
        assertEquals(tapSwatch(a, R.id.gridViewClocks, 5), settings.getColor());
        int color = settings.getColor();
        assertEquals(color, a.clockPrimary.getCurrentTextColor());
        assertEquals(color, a.footerText1.getCurrentTextColor());
        // A lock screen built after the tap must pick up the stored colour.
        OnLockActivity lock = Robolectric.buildActivity(OnLockActivity.class).setup().get();
        assertEquals(color, ((TextView) lock.findViewById(R.id.battery_text)).getCurrentTextColor());
        assertEquals(color, ((TextView) lock.findViewById(R.id.memo_text)).getCurrentTextColor());
    }

    @Test
    public void digitalApplyStoresStyleAndCloses() {
        // This starts as true so the assertion below shows that digital Apply clears the flag.
        settings.setApplied(true);
        DigitalClocksActivity a = digital();
        a.optionLayout2.performClick();
        tap(a, "Apply");
        assertEquals(2, settings.getClockStyle());
        assertFalse(settings.isApplied());
        assertTrue(a.isFinishing());
    }

    @Test
    public void swatchTapInAGridShowingOneRowMovesTheMark() {
        DigitalClocksActivity a = digital();
        // 14 items in 7 columns inside a 48 px tall grid means only one row is laid out. Child 2
        // is therefore also adapter position 2.
        GridView grid = new GridView(a);
        grid.setNumColumns(7);
        grid.setAdapter(new ClockStyleAdapter(a, 14, 1));
        a.setContentView(grid, new ViewGroup.LayoutParams(-1, 48));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, grid.getChildCount());
        // This clicks the swatch view directly rather than through a touch, which covers the same
        // click path with no layout offsets.
        grid.getChildAt(2).findViewById(R.id.grid_clock_style_view).performClick();
        assertEquals(new ColorProvider().colorFor(null, 2), settings.getColor());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.grid_clock_style_check).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.grid_clock_style_check).getVisibility());
    }

    @Test
    public void closedStyleScreensAreReleased() {
        ActivityController<DigitalClocksActivity> digital = Robolectric.buildActivity(DigitalClocksActivity.class).setup();
        tap(digital.get(), "Apply");
        // The screen must be fully destroyed before its static instance is expected to be cleared.
        digital.pause().stop().destroy();
        assertNull(DigitalClocksActivity.getInstance());
        ActivityController<SidebarClockActivity> sidebar = Robolectric.buildActivity(SidebarClockActivity.class).setup();
        tap(sidebar.get(), "Cancel");
        sidebar.pause().stop().destroy();
        assertNull(SidebarClockActivity.getInstance());
    }

    @Test
    public void digitalCancelAndBackRestoreColour() {
        settings.setColor(0xff123456);
        DigitalClocksActivity a = digital();
        // Changing the colour after the screen opens stands for a swatch tap. Cancel must bring
        // back the colour that was stored when the screen opened.
        settings.setColor(0xffff0000);
        tap(a, "Cancel");
        assertEquals(0xff123456, settings.getColor());
        assertTrue(a.isFinishing());

        // A fresh screen is needed because the first one is already finishing.
        a = digital();
        settings.setColor(0xffff0000);
        a.onBackPressed();
        assertEquals(0xff123456, settings.getColor());
        assertTrue(a.isFinishing());
    }

    /**
     * Smallest gap between two angles in degrees, in [0, 180]. Java's % keeps the sign, so adding
     * 540 keeps the value positive. For example, a=359 and b=1 gives (358+540)%360=178, and
     * |178-180|=2.
     */
    static float angleGap(float a, float b) {
        return Math.abs(((a - b) % 360 + 540) % 360 - 180);
    }

    @Test
    public void analogShowsOneClockPerStyleWithHandsAtTheTime() {
        settings.setClockStyle(5);
        AnalogClockActivity a = analog();
        assertEquals(View.VISIBLE, a.clock5.getVisibility());
        assertEquals(View.GONE, a.clock4.getVisibility());
        a.optionLayout6.performClick();
        assertEquals(6, a.selectedIndex);
        assertEquals(View.VISIBLE, a.clock6.getVisibility());
        assertEquals(View.GONE, a.clock5.getVisibility());
        assertEquals(View.GONE, a.clock7.getVisibility());
        Calendar now = Calendar.getInstance();
        // The minute hand turns 6° per minute plus 0.1° per second, so 30 min 15 s gives 181.5°.
        // The 1° tolerance allows 10 s of drift between setup and this read.
        float minute = now.get(Calendar.MINUTE) * 6f + now.get(Calendar.SECOND) * 0.1f;
        // Children: face, hour, minute, seconds.
        assertTrue(angleGap(minute, a.clock6.getChildAt(2).getRotation()) < 1f);
    }

    @Test
    public void analogSwatchTintsFaces() {
        AnalogClockActivity a = analog();
        int color = tapSwatch(a, R.id.gridViewClocks, 2);
        assertEquals(color, settings.getColor());
        assertTrue(Analog_Clock.refreshRequested);
        // PorterDuffColorFilter equality compares colour and mode, so both faces must be tinted
        // with MULTIPLY in exactly the tapped colour.
        PorterDuffColorFilter tint = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        assertEquals(tint, a.clock4.face.getColorFilter());
        assertEquals(tint, a.clock7.face.getColorFilter());
    }

    @Test
    public void analogApplyStoresStyleCancelRestoresColour() {
        settings.setColor(0xff123456);
        AnalogClockActivity a = analog();
        a.optionLayout4.performClick();
        tap(a, "Apply");
        assertEquals(4, settings.getClockStyle());
        assertTrue(a.isFinishing());

        a = analog();
        settings.setColor(0xffff0000);
        tap(a, "Cancel");
        assertEquals(0xff123456, settings.getColor());
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedStyleOutsideTheRangeFallsBackToLastStyle() {
        // 12 is above both ranges. Digital falls back to style 3 and analog falls back to index 7.
        settings.setClockStyle(12);
        DigitalClocksActivity d = digital();
        assertEquals(3, d.selectedStyle);
        assertEquals(View.VISIBLE, d.overlayImage.getVisibility());
        AnalogClockActivity a = analog();
        assertEquals(7, a.selectedIndex);
        assertEquals(View.VISIBLE, a.clock7.getVisibility());
    }

    @Test
    public void sidebarToggleSwapsPanelsAndStoresMode() {
        SidebarClockActivity a = sidebar();
        assertEquals(View.VISIBLE, a.defaultPanel.getVisibility());
        a.toggleLayout.performClick();
        assertEquals(View.VISIBLE, a.alternatePanel.getVisibility());
        assertEquals(View.GONE, a.defaultPanel.getVisibility());
        assertEquals(1, settings.getPanelMode());
        // Reopened in mode 1, the first tap switches back to mode 0.
        a = sidebar();
        assertEquals(View.VISIBLE, a.alternatePanel.getVisibility());
        a.toggleLayout.performClick();
        assertEquals(View.VISIBLE, a.defaultPanel.getVisibility());
        assertEquals(0, settings.getPanelMode());
    }

    @Test
    public void sidebarColourShowsSwatches() {
        SidebarClockActivity a = sidebar();
        assertEquals(View.GONE, a.colorPanel.getVisibility());
        tap(a, "Colour");
        assertEquals(View.VISIBLE, a.colorPanel.getVisibility());
        int color = tapSwatch(a, R.id.styleSelectionGrid, 5);
        assertEquals(color, settings.getColor());
        assertEquals(color, a.primaryClock.getCurrentTextColor());
        tap(a, "Colour");
        assertEquals(View.GONE, a.colorPanel.getVisibility());
    }

    @Test
    public void sidebarApplyMarksApplied() {
        SidebarClockActivity a = sidebar();
        tap(a, "Apply");
        assertTrue(settings.isApplied());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sidebarCancelAndBackRestoreColour() {
        settings.setColor(0xff123456);
        SidebarClockActivity a = sidebar();
        settings.setColor(0xffff0000);
        tap(a, "Cancel");
        assertEquals(0xff123456, settings.getColor());
        assertTrue(a.isFinishing());

        a = sidebar();
        settings.setColor(0xffff0000);
        a.onBackPressed();
        assertEquals(0xff123456, settings.getColor());
    }

    @Test
    public void sidebarShowsBatteryAndDate() {
        // The broadcast is sticky so the screen's receiver gets the level as soon as it registers,
        // even though it is sent before the screen exists.
        RuntimeEnvironment.getApplication()
                .sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        SidebarClockActivity a = sidebar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("57%", a.batteryTextTop.getText().toString());
        assertEquals("57%", a.batteryTextBottom.getText().toString());
        // The date on the screen is expected in the default locale, with comma-separated day,
        // month abbreviation and year.
        String date = new SimpleDateFormat("dd,MMM,yyyy").format(Calendar.getInstance().getTime());
        assertEquals(date, a.dateTextTop.getText().toString());
        // A broadcast without the level shows 0%.
        a.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0%", a.batteryTextTop.getText().toString());
    }
}
