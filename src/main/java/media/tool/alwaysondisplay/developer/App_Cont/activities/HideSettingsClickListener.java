package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

class HideSettingsClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    HideSettingsClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.fontPanel.setVisibility(View.GONE);
        clocks.fontButton.setBackgroundResource(2131165338);
        clocks.fontPanelVisible = false;
    }
}
