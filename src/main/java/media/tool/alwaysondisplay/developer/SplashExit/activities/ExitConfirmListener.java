/*
 * Confirms an exit by closing confirmDialog, reporting RESULT_OK to the caller and finishing
 * ExitActivity.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.app.Activity;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitConfirmListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
        // SecondSplashActivity, which starts this screen with request code 3, finishes itself on
        // this result.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
