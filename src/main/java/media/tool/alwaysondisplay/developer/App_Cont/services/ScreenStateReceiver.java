/*
 * Handles screen on and off broadcasts for Luko_OverlayService. Screen-on sets the service's
 * screenOn flag and cancels any pending delayed show. Screen-off shows the overlay at once when
 * the lock is not secure, the wait option is off, or the keyguard is already up. Otherwise it
 * posts a LockRunnable delayed by the system lock timeout.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

class ScreenStateReceiver extends BroadcastReceiver {
  final Luko_OverlayService service;
  final Handler handler = new Handler();

  ScreenStateReceiver(Luko_OverlayService luko_OverlayService) {
    this.service = luko_OverlayService;
  }


  public void onReceive(final Context context, Intent intent) {
    KeyguardManager myKM;
    String action = intent.getAction();
    Log.d("Luko_OverlayService", "[onReceive]" + action);
    // Only SCREEN_OFF with the battery above 30 and no call goes on; at exactly 30 percent, or
    // during a call, the receiver returns.
    if (!action.equals("android.intent.action.SCREEN_OFF")||  this.service.getBatteryPercent()<=30||service.settings.isCalling()) {
      if (action.equals("android.intent.action.SCREEN_ON")) {
        new StringBuilder().append("[onReceive]else   battery level = ").append(this.service.getBatteryPercent());
        service.screenOn = true;
        // Removing all callbacks drops a LockRunnable that is still waiting, so turning the screen
        // back on before the timeout shows nothing.
        handler.removeCallbacksAndMessages(null);
        return;
      }
      return;
    }
      new StringBuilder().append("[onReceive]").append(action).append("  getIscalling = ").append(service.settings.isCalling());
      service.screenOn = false;
      if (!KeyguardHelper.isLockSecured(context)|| !service.settings.isWaitForLockEnabled()) {
          if (!this.service.screenOn) {
              this.service.lockIfNeeded(context);
          }

          return;
      }
      myKM = (KeyguardManager) this.service.getSystemService("keyguard");
      boolean phoneLocked = myKM.inKeyguardRestrictedInputMode();
      new StringBuilder().append(" locked or not = ").append(phoneLocked);
      long value = 500;
      try{
        // The value is used as a delay in milliseconds; for example, 5000 waits five seconds. The
        // 500 default stays only if reading throws.
        value = Settings.Secure.getInt(context.getContentResolver(),
                "lock_screen_lock_after_timeout", 0);
        new StringBuilder().append("lock time = ").append(value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      if (phoneLocked) {
          if (!this.service.screenOn) {
              this.service.lockIfNeeded(context);
          }
      }
      else{
          // wait for the system lock timeout before showing the overlay
          handler.postDelayed(new LockRunnable(this,context), value);
      }

  }
}
