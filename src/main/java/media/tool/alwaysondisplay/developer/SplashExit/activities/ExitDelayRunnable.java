/*
 * Runnable that calls refreshAds on the held ExitActivity when it is posted, and keeps no state of
 * its own.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.annotation.SuppressLint;

class ExitDelayRunnable implements Runnable {
    final ExitActivity activity;

    ExitDelayRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void run() {
        this.activity.refreshAds();
    }
}
