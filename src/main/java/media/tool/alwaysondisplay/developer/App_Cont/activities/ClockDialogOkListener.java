package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.DialogInterface;

/**
 * Stores the chosen item index and closes the clock list.
 */
class ClockDialogOkListener
    implements android.content.DialogInterface.OnClickListener {

    final ClocksListActivity activity;

    ClockDialogOkListener(ClocksListActivity clockslistactivity) {
        activity = clockslistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.settings.saveSelection(i);
        activity.finish();
    }
}
