package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;

/**
 * The 14 clock colour swatches by position.
 */
public class ColorProvider {
    static final int[] COLORS = {
        0xffffffff, 0xfff44336, 0xffff9800, 0xffffeb3b, 0xff8bc34a, 0xff4caf50, 0xff00bcd4,
        0xff2196f3, 0xff3f51b5, 0xff9c27b0, 0xffe91e63, 0xff795548, 0xff9e9e9e, 0xff607d8b
    };

    /** The context is not needed and may be null. */
    public int colorFor(Context context, int position) {
        // Position 0 is white. A value outside 0-13 throws ArrayIndexOutOfBoundsException.
        return COLORS[position];
    }
}
