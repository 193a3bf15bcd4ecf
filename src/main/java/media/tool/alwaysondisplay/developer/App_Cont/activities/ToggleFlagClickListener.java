package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Flips the stored flag setting and swaps the toggle background to match.
 */
class ToggleFlagClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleFlagClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value decides the new state, so the button always ends up matching the
        // setting.
        if (clocks.settings.isAutoCloseEnabled()) {
            clocks.optionButtonJ.setBackgroundResource(2131165420);
            clocks.settings.setAutoCloseEnabled(false);
        } else {
            clocks.optionButtonJ.setBackgroundResource(2131165421);
            clocks.settings.setAutoCloseEnabled(true);
        }
    }
}
