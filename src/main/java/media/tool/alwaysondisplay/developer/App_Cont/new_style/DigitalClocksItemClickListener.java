/*
 * Grid item-tap handler holding a DigitalClocksActivity. Its onItemClick body is empty, so tapping
 * an item changes no state and reads none of the position or id arguments.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;
import android.widget.AdapterView;

class DigitalClocksItemClickListener implements AdapterView.OnItemClickListener {
    final DigitalClocksActivity activity;

    DigitalClocksItemClickListener(DigitalClocksActivity digitalClocksActivity) {
        this.activity = digitalClocksActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
    }
}
