/*
 * Switch handler that flips the info panel setting and sets optionButtonF's image to show the new
 * value.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleVisibilityClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value is read on each click, so the switch follows settings rather than a
        // cached field.
        if (clocks.settings.isInfoPanelEnabled()) {
            clocks.optionButtonF.setBackgroundResource(R.drawable.neu_ios_switch_off);
            clocks.settings.setInfoPanelEnabled(Boolean.valueOf(false));
        } else {
            clocks.optionButtonF.setBackgroundResource(R.drawable.neu_ios_switch_on);
            clocks.settings.setInfoPanelEnabled(Boolean.valueOf(true));
        }
    }
}
