package media.tool.alwaysondisplay.developer.App_Cont.classes;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap closes the activity.
 */
public class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Activity activity;

    /**
     * Only this activity is finished.
     */
    public ClockGestureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        activity.finish();
        // Returning true consumes the double tap.
        return true;
    }
}
