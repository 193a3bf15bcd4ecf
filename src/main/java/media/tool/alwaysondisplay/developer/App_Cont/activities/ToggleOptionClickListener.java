package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Flips the stored option setting and swaps the toggle background to match.
 */
class ToggleOptionClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleOptionClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value decides the new state, so the button always ends up matching the
        // setting.
        if (clocks.settings.isCustomTextEnabled()) {
            clocks.optionButtonK.setBackgroundResource(2131165420);
            clocks.settings.setCustomTextEnabled(false);
        } else {
            clocks.optionButtonK.setBackgroundResource(2131165421);
            clocks.settings.setCustomTextEnabled(true);
        }
    }
}
