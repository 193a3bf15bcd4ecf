/*
 * Delayed task that ScreenStateReceiver posts after screen-off; when it runs, it shows the overlay
 * through lockIfNeeded only if the service's screenOn flag is still false.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.content.Context;

class LockRunnable implements Runnable {
    final Context context;
    final ScreenStateReceiver receiver;

    LockRunnable(ScreenStateReceiver screenStateReceiver, Context context) {
        this.receiver = screenStateReceiver;
        this.context = context;
    }

    public void run() {
        Luko_OverlayService overlayService = this.receiver.service;
        if (!overlayService.screenOn) {
            overlayService.lockIfNeeded(this.context);
        }
    }
}
