/*
 * Runnable that moves from SplashScreen to FirstSplashActivity.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.Intent;

class OpenFirstSplashRunnable implements Runnable {
    final SplashScreen splashScreen;

    OpenFirstSplashRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.splashScreen, FirstSplashActivity.class);
        this.splashScreen.startActivity(intent);
        // Finishing after the start removes SplashScreen from the back stack, so BACK from
        // FirstSplashActivity does not return to it.
        this.splashScreen.finish();
    }
}
