/*
 * Switch handler that flips the display enabled setting and sets optionButtonB's image to show the
 * new value.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleDisplayClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleDisplayClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value is read on each click, so the switch follows settings even if they were
        // changed elsewhere.
        if (clocks.settings.isDisplayEnabled()) {
            clocks.optionButtonB.setBackgroundResource(R.drawable.neu_ios_switch_off);
            clocks.settings.setDisplayEnabled(Boolean.valueOf(false));
        } else {
            clocks.optionButtonB.setBackgroundResource(R.drawable.neu_ios_switch_on);
            clocks.settings.setDisplayEnabled(Boolean.valueOf(true));
        }
    }
}
