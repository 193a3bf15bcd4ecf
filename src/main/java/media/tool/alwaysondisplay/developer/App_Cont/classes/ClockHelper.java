package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.content.Context;

/**
 * The 14 clock text sizes, in points, by size index.
 */
public class ClockHelper {
    static final int[] SIZES = {20, 24, 28, 32, 36, 40, 44, 48, 52, 56, 60, 64, 68, 72};

    /** The context is not needed and may be null. */
    public int getSize(Context context, int index) {
        // 20 plus 4 per step, so index 5 gives 40. An index outside 0-13 throws.
        return SIZES[index];
    }
}
