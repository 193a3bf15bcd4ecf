package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ExitActivity activity;

    BackKeyListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is BACK. Returning true consumes it so the dialog stays open; other keys pass
        // through.
        if (i == 4) {
            return true;
        }
        return false;
    }
}
