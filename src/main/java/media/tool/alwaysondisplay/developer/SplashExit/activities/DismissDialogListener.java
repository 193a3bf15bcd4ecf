/*
 * Click handler that closes the ExitActivity's exitDialog without finishing the activity.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ExitActivity activity;

    DismissDialogListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; the activity result and lifecycle stay untouched.
        this.activity.exitDialog.dismiss();
    }
}
