/*
 * Forwards a tap on a clock-list row to ClocksListActivity.confirmSelection, passing the row
 * position. The row view and id are ignored.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;
import android.widget.AdapterView;

class ClockItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {

    final ClocksListActivity activity;

    ClockItemClickListener(ClocksListActivity clockslistactivity) {
        activity = clockslistactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.confirmSelection(i);
    }
}
