/*
 * Click handler that marks the app as rated, opens its store page and cancels exitDialog.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.SharedPreferences;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final ExitActivity activity;

    RateClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor edit = this.activity.prefs.edit();
        // The flag is saved before openUrl runs, so it is set whatever the store launch does;
        // apply writes asynchronously.
        edit.putBoolean("isRated", true);
        edit.apply();
        this.activity.openUrl("market://details?id=" + this.activity.getPackageName());
        this.activity.exitDialog.cancel();
    }
}
