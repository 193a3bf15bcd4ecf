/*
 * Grid item-tap handler that setupGrid installs on the style grid. Its onItemClick body is empty,
 * so a tap changes no state.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;
import android.widget.AdapterView;

class SidebarClockItemClickListener implements AdapterView.OnItemClickListener {
    final SidebarClockActivity activity;

    SidebarClockItemClickListener(SidebarClockActivity sidebarClockActivity) {
        this.activity = sidebarClockActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
    }
}
