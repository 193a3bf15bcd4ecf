/*
 * Confirm handler made for one clock choice. It saves that choice as the clock style in the
 * activity's settings, then closes the activity.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.DialogInterface;

class ClockDialogOkListener
    implements android.content.DialogInterface.OnClickListener {

    final ClocksListActivity activity;
    /**
     * Fixed when the listener is built. The button argument passed to onClick is ignored.
     */
    final int index;

    ClockDialogOkListener(ClocksListActivity clockslistactivity, int index) {
        activity = clockslistactivity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.settings.setClockStyle(index);
        activity.finish();
    }
}
