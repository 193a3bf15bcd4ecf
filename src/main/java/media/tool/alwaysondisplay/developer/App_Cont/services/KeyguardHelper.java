/*
 * Reports whether the device lock needs a credential. From API 23 it uses
 * KeyguardManager.isDeviceSecure. Below API 23 it checks either the keyguard's secure state or a
 * lock_pattern_autolock secure setting equal to 1.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class KeyguardHelper {
    public static boolean isLockSecured(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return isDeviceSecure(context);
        }
        if (isPatternLockEnabled(context) || isKeyguardSecure(context)) {
            return true;
        }
        return false;
    }

    public static boolean isKeyguardSecure(Context context) {
        // The string "keyguard" is the value of Context.KEYGUARD_SERVICE.
        return ((KeyguardManager) context.getSystemService("keyguard")).isKeyguardSecure();
    }

    @TargetApi(23)
    private static boolean isDeviceSecure(Context context) {
        return ((KeyguardManager) context.getSystemService("keyguard")).isDeviceSecure();
    }

    private static boolean isPatternLockEnabled(Context context) {
        try {
            // A missing setting throws SettingNotFoundException and counts as false, as does any
            // value other than 1.
            if (Settings.Secure.getInt(context.getContentResolver(), "lock_pattern_autolock") == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        return false;
    }
}
