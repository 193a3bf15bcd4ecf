/*
 * Passes every touch on the clock fragment's root view to the fragment's GestureDetector.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements View.OnTouchListener {

    final ClockFragment fragment;

    FragmentTouchListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.gestureDetector.onTouchEvent(motionEvent);
        // Returning true consumes the down event, so the detector also gets the moves and ups that
        // make up a gesture.
        return true;
    }
}
