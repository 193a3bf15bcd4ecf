/*
 * Dialog button handler for ClocksListActivity that only cancels the dialog. onClick uses neither
 * the held activity nor the button index.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.content.DialogInterface;

class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener {

    final ClocksListActivity activity;

    CancelDialogListener(ClocksListActivity clockslistactivity) {
        activity = clockslistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
