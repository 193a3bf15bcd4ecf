package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.view.View;

/**
 * Only opens the font panel. It does not save anything.
 */
class SaveClocksClickListener implements View.OnClickListener {
    final CustomizeClocks clocks;

    SaveClocksClickListener(CustomizeClocks activity) {
        this.clocks = activity;
    }

    @Override
    public void onClick(View view) {
        clocks.openFontPanel();
    }
}
