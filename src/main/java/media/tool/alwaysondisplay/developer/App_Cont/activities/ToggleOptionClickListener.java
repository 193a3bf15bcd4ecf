/*
 * Switch handler that flips the custom text setting and swaps optionButtonK's image to match the
 * new value.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class ToggleOptionClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleOptionClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the stored flag on each click, so the image and setting stay paired.
        if (clocks.settings.isCustomTextEnabled()) {
            clocks.optionButtonK.setBackgroundResource(R.drawable.neu_ios_switch_off);
            clocks.settings.setCustomTextEnabled(false);
        } else {
            clocks.optionButtonK.setBackgroundResource(R.drawable.neu_ios_switch_on);
            clocks.settings.setCustomTextEnabled(true);
        }
    }
}
