/*
 * Passes every touch on the fragment's root view to the owner's GestureDetector and returns true.
 * The view then consumes each event, so the later events of a gesture keep arriving.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener
    implements android.view.View.OnTouchListener {

    final SettingsFragment owner;

    GestureTouchListener(SettingsFragment settingsfragment) {
        owner = settingsfragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        owner.gestureDetector.onTouchEvent(motionevent);
        return true;
    }
}
