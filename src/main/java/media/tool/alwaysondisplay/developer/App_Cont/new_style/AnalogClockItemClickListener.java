/*
 * Grid item-tap handler holding an AnalogClockActivity. Its onItemClick body is empty, so a tap
 * changes no state and the position and id arguments go unread.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;
import android.widget.AdapterView;

class AnalogClockItemClickListener implements AdapterView.OnItemClickListener {
    final AnalogClockActivity activity;

    AnalogClockItemClickListener(AnalogClockActivity analogClockActivity) {
        this.activity = analogClockActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
    }
}
