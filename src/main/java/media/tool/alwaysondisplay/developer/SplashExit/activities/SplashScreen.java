package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: after three seconds it hands over to FirstSplashActivity.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No content view is set. The 3000 ms handover is posted to the main looper, so it runs on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new OpenFirstSplashRunnable(this), 3000);
    }
}
