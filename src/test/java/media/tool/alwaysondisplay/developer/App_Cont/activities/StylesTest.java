package media.tool.alwaysondisplay.developer.App_Cont.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StylesTest {
    AppSettings settings;

    @Before
    public void setUp() {
        settings = new AppSettings(RuntimeEnvironment.getApplication());
        // A static field, so it is set before every test rather than left at a value an earlier
        // test wrote.
        DigitalClocksActivity.lockedStyleCode = 26;
    }

    /** Clicks the screen's button number i (Font, Size, Colour) and returns the dialog it opens. */
    static Dialog open(TextFontsActivity activity, int i) {
        // The screen's root layout holds the Font, Size and Colour buttons as its first three
        // children, in that order.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(i).performClick();
        // Idle so the dialog is shown before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * circle_default marks the stored entry's row, circle every other row.
     */
    static int mark(ListView list, int position) {
        // Without a view to reuse, getView builds a fresh row, so rows off screen can be checked
        // too.
        View row = list.getAdapter().getView(position, null, list);
        ImageView icon = row.findViewById(R.id.grid_clock_style_check);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fontDialogListsFontsStoresTapAndMarksIt() {
        TextFontsActivity activity = Robolectric.buildActivity(TextFontsActivity.class).setup().get();
        Dialog dialog = open(activity, 0);
        ListView list = dialog.findViewById(R.id.dialog_list);
        // 27 rows: fonts at 0-25, plus "Default" at 26, the stored default index.
        assertEquals(27, list.getAdapter().getCount());
        View last = list.getAdapter().getView(26, null, list);
        assertEquals("Default", ((TextView) last.findViewById(R.id.clock_list_view)).getText().toString());
        assertEquals(R.drawable.circle_default, mark(list, 26));

        // Position 4, id 4. The tap must store the index and dismiss the dialog.
        list.performItemClick(null, 4, 4);
        assertEquals(4, settings.getFontIndex());
        assertFalse(dialog.isShowing());

        // Reopening builds a new dialog whose marks follow the newly stored index 4.
        list = open(activity, 0).findViewById(R.id.dialog_list);
        assertEquals(R.drawable.circle_default, mark(list, 4));
        assertEquals(R.drawable.circle, mark(list, 26));
    }

    @Test
    public void sizeDialogListsSizesInPointsMarksStoredOneAndStoresTap() {
        settings.setFontSizeIndex(2);
        TextFontsActivity activity = Robolectric.buildActivity(TextFontsActivity.class).setup().get();
        Dialog dialog = open(activity, 1);
        ListView list = dialog.findViewById(R.id.dialog_list);
        // 14 sizes. Index 2 reads "28 pt".
        assertEquals(14, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("28 pt", ((TextView) row.findViewById(R.id.clock_list_view)).getText().toString());
        // Laid out, the shown row's text has room to be read.
        assertTrue(list.getChildAt(2).findViewById(R.id.clock_list_view).getWidth() > 100);
        assertEquals(R.drawable.circle_default, mark(list, 2));
        assertEquals(R.drawable.circle, mark(list, 0));

        list.performItemClick(null, 5, 5);
        assertEquals(5, settings.getFontSizeIndex());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourPickerStoresPickedClockColour() {
        TextFontsActivity activity = Robolectric.buildActivity(TextFontsActivity.class).setup().get();
        Dialog dialog = open(activity, 2);
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        LinearLayout firstRow = (LinearLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The first swatch is the initial colour, the next ones ColorProvider's.
        firstRow.getChildAt(2).performClick();
        // The clicked swatch is ColorProvider's second colour.
        assertEquals(0xfff44336, settings.getColor());
        assertFalse(dialog.isShowing());
    }

    static AlertDialog tapClock(ClocksListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.clocks_list);
        // Idle after the click so the confirmation dialog is shown before it is read.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void clockListShowsPreviewsAndYesStoresStyleAndCloses() {
        ClocksListActivity activity = Robolectric.buildActivity(ClocksListActivity.class).setup().get();
        // 23 rows, one for each clock style 0-22.
        assertEquals(23, ((ListView) activity.findViewById(R.id.clocks_list)).getAdapter().getCount());
        AlertDialog dialog = tapClock(activity, 7);
        assertTrue(dialog.isShowing());
        // Yes must store the tapped position 7 as the style and close the list screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, settings.getClockStyle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clockListNoKeepsStoredStyle() {
        settings.setClockStyle(3);
        ClocksListActivity activity = Robolectric.buildActivity(ClocksListActivity.class).setup().get();
        AlertDialog dialog = tapClock(activity, 9);
        // No must dismiss the dialog, keep the stored style 3 and leave the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, settings.getClockStyle());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fontOutsideTheListIsTheDefault() {
        FontLoader fonts = new FontLoader();
        // Index 26 and the out-of-range -1 both fall back to Typeface.DEFAULT. 25, the last font
        // in the list, does not.
        assertSame(Typeface.DEFAULT, fonts.loadFont(RuntimeEnvironment.getApplication(), 26));
        assertSame(Typeface.DEFAULT, fonts.loadFont(RuntimeEnvironment.getApplication(), -1));
        assertNotSame(Typeface.DEFAULT, fonts.loadFont(RuntimeEnvironment.getApplication(), 25));
    }

    @Test
    public void stylesZeroAndOneAnimateOthersArePlainWithoutContext() {
        BackgroundHelper helper = new BackgroundHelper();
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        // With a null context, styles 0 and 1 set the helper's own drawables, the same instances
        // each time.
        helper.applyBackground(0, container, null);
        assertSame(helper.getDefaultEffect(), container.getBackground());
        helper.applyBackground(1, container, null);
        assertSame(helper.getStyleEffect(), container.getBackground());
        assertTrue(helper.getStyleEffect() instanceof AnimationDrawable);
        // Other styles set a ColorDrawable, and styles 2 and 22 must give different colours.
        helper.applyBackground(22, container, null);
        int last = ((ColorDrawable) container.getBackground()).getColor();
        helper.applyBackground(2, container, null);
        assertTrue(last != ((ColorDrawable) container.getBackground()).getColor());
    }
}
