package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Flips the stored visibility setting and swaps the toggle background to match.
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    ToggleVisibilityClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value decides the new state, and the boxed Boolean is passed to its setter.
        if (clocks.settings.isInfoPanelEnabled()) {
            clocks.optionButtonF.setBackgroundResource(2131165420);
            clocks.settings.setInfoPanelEnabled(Boolean.valueOf(false));
        } else {
            clocks.optionButtonF.setBackgroundResource(2131165421);
            clocks.settings.setInfoPanelEnabled(Boolean.valueOf(true));
        }
    }
}
