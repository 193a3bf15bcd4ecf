package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.WindowManager;

import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

/**
 * The always-on display shown over the lock screen by Luko_OverlayService: the sidebar clock when
 * it is applied, else the clock display of SettingsFragment.
 */
public class OnLockActivity extends Activity {

    /**
     * Lets Luko_OverlayService reach the display that is shown; null when none is.
     */
    static OnLockActivity instance;

    public static OnLockActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The display stays on while it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_on_lock);
        Fragment fragment = new AppSettings(this).isApplied() ? ClockFragment.newInstance() : SettingsFragment.newInstance();
        // These are platform fragments, so both fragment classes must extend android.app.Fragment.
        getFragmentManager().beginTransaction().replace(R.id.lock_container, fragment).commit();
    }

    public void closeOverlay() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced this one; that instance keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
