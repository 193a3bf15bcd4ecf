package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final FirstActivity activity;
    ToggleClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        // The button keeps no state of its own. Each tap flips between stop and start based on
        // settings.isDisplayEnabled().
        if (this.activity.settings.isDisplayEnabled()) {
            this.activity.stopOverlay();
        } else {
            this.activity.startOverlay();
        }

    }
}
