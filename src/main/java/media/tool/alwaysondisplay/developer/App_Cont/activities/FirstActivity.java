package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import media.tool.alwaysondisplay.developer.App_Cont.new_style.AnalogClockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.DigitalClocksActivity;
import media.tool.alwaysondisplay.developer.App_Cont.new_style.SidebarClockActivity;
import media.tool.alwaysondisplay.developer.App_Cont.services.Luko_OverlayService;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;

/**
 * Main screen: switches the always-on display on and off and opens the other screens.
 */
public class FirstActivity extends AppCompatActivity {
    /** Screen buttons (android:onClick="openScreen"), in the order of SCREENS. */
    private static final int[] SCREEN_BUTTONS = {R.id.open_customize, R.id.open_fonts,
            R.id.open_digital, R.id.open_analog, R.id.open_sidebar, R.id.open_clocks,
            R.id.open_memo, R.id.open_permission};
    /**
     * Must keep the length and order of SCREEN_BUTTONS: entry i here belongs to entry i there.
     */
    private static final Class<?>[] SCREENS = {CustomizeClocks.class, TextFontsActivity.class,
            DigitalClocksActivity.class, AnalogClockActivity.class, SidebarClockActivity.class,
            ClocksListActivity.class, MemoActivity.class, PermissionActivity.class};

    AppSettings settings;
    ProgressDialog loadingDialog;
    InterstitialAd interstitialAd;
    Button toggleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        settings = new AppSettings(this);
        // Reaching this screen ends the first run.
        settings.setFirstRun(false);
        toggleButton = (Button) findViewById(R.id.display_toggle);
        // The label follows the stored flag, so it is right after a restart.
        toggleButton.setText(settings.isDisplayEnabled() ? "Display: ON" : "Display: OFF");
        toggleButton.setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.open_guide).setOnClickListener(new GuideClickListener(this));

        // The dialog covers the interstitial load; it closes after 5 s if the ad never answers.
        loadingDialog = ProgressDialog.show(this, null, "Loading Ad...");
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        interstitialAd.loadAd();
        new Handler().postDelayed(new DismissDialogTask(this), 5000L);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from leaking the activity's window.
        interstitialAd.destroy();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    public void openScreen(View view) {
        // A button whose id is not in SCREEN_BUTTONS opens nothing.
        for (int i = 0; i < SCREEN_BUTTONS.length; i++) {
            if (view.getId() == SCREEN_BUTTONS[i]) {
                startActivity(new Intent(this, SCREENS[i]));
            }
        }
    }

    /**
     * Service, stored flag and label change together. The label texts must match those in
     * onCreate.
     */
    void startOverlay() {
        startService(new Intent(this, Luko_OverlayService.class));
        settings.setDisplayEnabled(true);
        toggleButton.setText("Display: ON");
    }

    void stopOverlay() {
        stopService(new Intent(this, Luko_OverlayService.class));
        settings.setDisplayEnabled(false);
        toggleButton.setText("Display: OFF");
    }
}
