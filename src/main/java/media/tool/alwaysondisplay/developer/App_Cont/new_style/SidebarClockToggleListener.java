/*
 * Click handler for the sidebar clock's panel toggle. Each tap shows whichever of defaultPanel and
 * alternatePanel was hidden and hides the other, swaps the arrow icon and flips
 * defaultPanelVisible. It also saves panel mode 1 or 0, which onCreate uses to reopen the same
 * panel.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.view.View;

import media.tool.alwaysondisplay.developer.R;

class SidebarClockToggleListener implements View.OnClickListener {
    final SidebarClockActivity activity;

    SidebarClockToggleListener(SidebarClockActivity sidebarClockActivity) {
        this.activity = sidebarClockActivity;
    }

    @Override
    public void onClick(View view) {
        // The return keeps the second block for the case where the alternate panel is open.
        if (this.activity.defaultPanelVisible) {
            this.activity.alternatePanel.setVisibility(View.VISIBLE);
            this.activity.defaultPanel.setVisibility(View.GONE);
            this.activity.toggleIcon.setBackgroundResource(R.drawable.sideclock_drawer_icon_left);
            this.activity.defaultPanelVisible = false;
            this.activity.settings.setPanelMode(1);
            return;
        }
        this.activity.alternatePanel.setVisibility(View.GONE);
        this.activity.defaultPanel.setVisibility(View.VISIBLE);
        this.activity.toggleIcon.setBackgroundResource(R.drawable.sideclock_drawer_icon_right);
        this.activity.settings.setPanelMode(0);
        this.activity.defaultPanelVisible = true;
    }
}
