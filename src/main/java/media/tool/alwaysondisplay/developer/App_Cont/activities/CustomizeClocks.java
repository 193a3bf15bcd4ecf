/*
 * Settings screen whose switch buttons show AppSettings flags as on/off drawables. It also has a
 * brightness panel tied to the system screen-brightness setting, a three-option display mode
 * panel, and a native ad in a placeholder. onCreate binds the views, creates settings, paints the
 * switches with refreshToggles and installs the click listeners; these are separate classes that
 * hold this activity and reach into its package-private fields. The panels open and close through
 * the brightnessShown and scheduleShown flags. The notification and music switches depend on
 * GetNotiService running, and awaitingPermission lets onResume turn the notification switch on
 * once that service is found.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;
import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;

import prefs.AppSettings;

public class CustomizeClocks extends Activity {
    /**
     * Raw system brightness, 0 to 255, read in setupBrightness; if that read fails it keeps its
     * previous value, which is 0 on first use.
     */
    int brightness;
    Button optionButtonB;
    Button optionButtonA;
    Button brightnessButton;
    Button scheduleButton;
    Button optionButtonF;
    Button optionButtonG;
    Button optionButtonH;
    Button optionButtonI;
    Button optionButtonJ;
    Button optionButtonK;
    ContentResolver contentResolver;
    RelativeLayout brightnessPanel;
    RelativeLayout themePanel;
    RelativeLayout schedulePanel;
    RelativeLayout optionPanel;
    SeekBar brightnessSeekBar;
    AppSettings settings;
    TextView brightnessText;
    Window window;

    /**
     * These track whether the brightness and display mode panels are open; openBrightnessPanel and
     * openFontPanel flip them together with the panel's visibility.
     */
    boolean brightnessShown = false;
    boolean scheduleShown = false;
    /**
     * onResume clears this only once GetNotiService is running; while the service is absent it
     * stays true and the check repeats on every resume.
     */
    boolean awaitingPermission = false;
    int selectedFontOption = 1;
    int brightnessPercent = 50;

    /**
     * Only vc.hasVideoContent() decides between media view and still image. The still-image path
     * assumes nativeAd.getImages() has at least one entry, or get(0) throws.
     */
    final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        // The callbacks are registered whether or not the ad has video content.
        vc.setVideoLifecycleCallbacks(new ClocksAdLoaderCallback(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((NativeAd.Image) nativeAd.getImages().get(0)).getDrawable());
        }
        // Each asset view is registered before the getters below read it back, so those getters
        // return these views; the casts require the layout to use these widget types.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon is set to GONE, which frees its space, while the other optional assets
        // below use INVISIBLE and keep their slot in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Scans every running service the system reports and matches GetNotiService by fully qualified
     * class name; an empty list gives false.
     */
    final boolean isNotificationServiceRunning() {
        for (ActivityManager.RunningServiceInfo serviceInfo : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (GetNotiService.class.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions must hold; the stored flag and the switch drawable are then updated
        // together.
        if (this.awaitingPermission && isNotificationServiceRunning()) {
            this.settings.setNotificationEnabled(Boolean.valueOf(true));
            this.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_on);
            this.awaitingPermission = false;
        }
    }

    /**
     * Looks up the brightness views each time the panel opens, so the listeners at the end are
     * reinstalled on every open.
     */
    public void setupBrightness() {
        Button brightnessConfirmButton = (Button) findViewById(R.id.btnBright);
        Button brightCancelButton = (Button) findViewById(R.id.btnBrightBack);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek);
        this.brightnessText = (TextView) findViewById(R.id.authorValue);
        this.brightnessText.setText(this.brightnessPercent + " %");
        this.contentResolver = getContentResolver();
        this.window = getWindow();
        // Max 255 matches the range of Settings.System.SCREEN_BRIGHTNESS, so seekbar progress maps
        // one-to-one onto the system value.
        this.brightnessSeekBar.setMax(255);
        this.brightnessSeekBar.setKeyProgressIncrement(1);
        try {
            // getInt throws SettingNotFoundException when the value is absent; the catch only
            // logs, and the seekbar then shows the old brightness field.
            this.brightness = Settings.System.getInt(this.contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        this.brightnessSeekBar.setProgress(this.brightness);
        // The percent is truncated, not rounded: brightness 128 gives 128 / 255 × 100 = 50.19,
        // shown as 50 %, and 255 gives 100 %.
        this.brightnessText.setText(((int) ((((float) this.brightness) / 255.0f) * 100.0f)) + " %");
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        brightCancelButton.setOnClickListener(new HideOverlayClickListener(this));
        brightnessConfirmButton.setOnClickListener(new ApplyAndHideClickListener(this));
    }

    public void refreshToggles() {
        // When GetNotiService is not running, the notification and music switches are forced off
        // and false is written back to settings, whatever was stored before.
        if (isNotificationServiceRunning()) {
            if (this.settings.isNotificationEnabled()) {
                this.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_on);
            } else {
                this.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_off);
            }
            if (this.settings.isMusicInfoEnabled()) {
                this.optionButtonH.setBackgroundResource(R.drawable.neu_ios_switch_on);
            } else {
                this.optionButtonH.setBackgroundResource(R.drawable.neu_ios_switch_off);
            }
        } else {
            this.optionButtonI.setBackgroundResource(R.drawable.neu_ios_switch_off);
            this.settings.setNotificationEnabled(Boolean.valueOf(false));
            this.optionButtonH.setBackgroundResource(R.drawable.neu_ios_switch_off);
            this.settings.setMusicInfoEnabled(Boolean.valueOf(false));
        }
        // The remaining five switches just mirror their stored flags, whether or not the service
        // runs.
        if (this.settings.isAutoCloseEnabled()) {
            this.optionButtonJ.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonJ.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
        if (this.settings.isInfoPanelEnabled()) {
            this.optionButtonF.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonF.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
        if (this.settings.isCustomTextEnabled()) {
            this.optionButtonK.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonK.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
        if (this.settings.isDisplayEnabled()) {
            this.optionButtonB.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonB.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
        if (this.settings.isLowBatteryStopEnabled()) {
            this.optionButtonA.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonA.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
        if (this.settings.isWaitForLockEnabled()) {
            this.optionButtonG.setBackgroundResource(R.drawable.neu_ios_switch_on);
        } else {
            this.optionButtonG.setBackgroundResource(R.drawable.neu_ios_switch_off);
        }
    }

    /**
     * Covers seven of the eight switches; optionButtonI gets its listener in onCreate.
     */
    public void setListeners() {
        this.optionButtonJ.setOnClickListener(new ToggleFlagClickListener(this));
        this.optionButtonF.setOnClickListener(new ToggleVisibilityClickListener(this));
        this.optionButtonK.setOnClickListener(new ToggleOptionClickListener(this));
        this.optionButtonB.setOnClickListener(new ToggleDisplayClickListener(this));
        this.optionButtonA.setOnClickListener(new ToggleBackgroundClickListener(this));
        this.optionButtonG.setOnClickListener(new ToggleStateClickListener(this));
        this.optionButtonH.setOnClickListener(new NotificationAccessClickListener(this));
    }

    public void openBrightnessPanel() {
        if (this.brightnessShown) {
            this.brightnessPanel.setVisibility(View.GONE);
            this.brightnessButton.setBackgroundResource(R.drawable.clock_time);
            this.brightnessShown = false;
        } else if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(getApplicationContext())) {
            this.brightnessPanel.setVisibility(View.VISIBLE);
            this.brightnessButton.setBackgroundResource(R.drawable.clock_time_enabled);
            this.brightnessShown = true;
            // setupBrightness runs only after the panel is visible and the flag is set.
            setupBrightness();
        } else {
            // Without write permission, opens the system screen for this package's write-settings
            // grant. The panel stays closed and brightnessShown stays false, so the next tap
            // checks again.
            startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void openFontPanel() {
        // Toggles schedulePanel through scheduleShown; closing returns early, so the option setup
        // below runs only when opening.
        if (this.scheduleShown) {
            this.schedulePanel.setVisibility(View.GONE);
            this.scheduleButton.setBackgroundResource(R.drawable.clock_time);
            this.scheduleShown = false;
            return;
        }
        this.schedulePanel.setVisibility(View.VISIBLE);
        this.scheduleButton.setBackgroundResource(R.drawable.clock_time_enabled);
        this.scheduleShown = true;
        // Re-run on every open, so the highlight follows the current settings.getDisplayMode().
        updateThemeColors();
    }

    /**
     * Highlights the option matching settings.getDisplayMode(): the selected button gets the
     * selected drawable and a white label, and the other two get the unselected drawable and black
     * labels. For any mode other than 1, 2 or 3 nothing is repainted, but the listeners are still
     * installed.
     */
    public void updateThemeColors() {
        Button option1Button = (Button) findViewById(R.id.btnOption1);
        Button option2Button = (Button) findViewById(R.id.btnOption2);
        Button option3Button = (Button) findViewById(R.id.btnOption3);
        Button hideSettingsButton = (Button) findViewById(R.id.btnTimeClose);
        Button applyFontButton = (Button) findViewById(R.id.btnTimeDone);
        TextView option1Label = (TextView) findViewById(R.id.optionValue1);
        TextView option2Label = (TextView) findViewById(R.id.optionValue2);
        TextView option3Label = (TextView) findViewById(R.id.optionValue3);
        RelativeLayout option1Layout = (RelativeLayout) findViewById(R.id.option1);
        RelativeLayout option2Layout = (RelativeLayout) findViewById(R.id.option2);
        RelativeLayout option3Layout = (RelativeLayout) findViewById(R.id.option3);
        if (this.settings.getDisplayMode() == 1) {
            option1Button.setBackgroundResource(R.drawable.buttonselect);
            option2Button.setBackgroundResource(R.drawable.buttonnot);
            option3Button.setBackgroundResource(R.drawable.buttonnot);
            option1Label.setTextColor(getResources().getColor(R.color.white));
            option2Label.setTextColor(getResources().getColor(R.color.black));
            option3Label.setTextColor(getResources().getColor(R.color.black));
        } else if (this.settings.getDisplayMode() == 2) {
            option1Button.setBackgroundResource(R.drawable.buttonnot);
            option1Label.setTextColor(getResources().getColor(R.color.black));
            option2Label.setTextColor(getResources().getColor(R.color.white));
            option3Label.setTextColor(getResources().getColor(R.color.black));
            option2Button.setBackgroundResource(R.drawable.buttonselect);
            option3Button.setBackgroundResource(R.drawable.buttonnot);
        } else if (this.settings.getDisplayMode() == 3) {
            option1Button.setBackgroundResource(R.drawable.buttonnot);
            option2Button.setBackgroundResource(R.drawable.buttonnot);
            option3Button.setBackgroundResource(R.drawable.buttonselect);
            option1Label.setTextColor(getResources().getColor(R.color.black));
            option2Label.setTextColor(getResources().getColor(R.color.black));
            option3Label.setTextColor(getResources().getColor(R.color.white));
        }
        // New listeners are created on each call, and each receives all three option buttons and
        // all three labels.
        option1Layout.setOnClickListener(new FirstFontOptionClickListener(this, option1Button, option2Button, option3Button, option1Label, option2Label, option3Label));
        option2Layout.setOnClickListener(new SecondFontOptionClickListener(this, option1Button, option2Button, option3Button, option1Label, option2Label, option3Label));
        option3Layout.setOnClickListener(new ThirdFontOptionClickListener(this, option1Button, option2Button, option3Button, option1Label, option2Label, option3Label));
        applyFontButton.setOnClickListener(new ApplyFontClickListener(this));
        hideSettingsButton.setOnClickListener(new HideSettingsClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if it is called
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_clock_settings);
        // The ad request starts before the other views are bound; the ad arrives later through
        // ClocksNativeAdLoadedListener, which is given this placeholder.
        loadNativeAd((LinearLayout) findViewById(R.id.adPlaceholder));
        this.optionButtonI = (Button) findViewById(R.id.optionButton7);
        this.optionButtonJ = (Button) findViewById(R.id.optionButton3);
        this.optionButtonF = (Button) findViewById(R.id.optionButton6);
        this.optionButtonK = (Button) findViewById(R.id.optionButton9);
        this.optionButtonB = (Button) findViewById(R.id.optionButton2);
        this.optionButtonH = (Button) findViewById(R.id.optionButton8);
        this.optionButtonA = (Button) findViewById(R.id.optionButton1);
        this.optionButtonG = (Button) findViewById(R.id.optionButton5);
        this.brightnessButton = (Button) findViewById(R.id.clockBright);
        this.scheduleButton = (Button) findViewById(R.id.clockSchedule);
        this.schedulePanel = (RelativeLayout) findViewById(R.id.optionGroup2);
        this.optionPanel = (RelativeLayout) findViewById(R.id.optionGroup1);
        this.themePanel = (RelativeLayout) findViewById(R.id.optionGroup3);
        this.brightnessPanel = (RelativeLayout) findViewById(R.id.optionGroup5);
        // settings must exist before refreshToggles, which reads it along with every option button
        // bound above.
        this.settings = new AppSettings(this);
        refreshToggles();
        // optionButtonI is wired here rather than in setListeners.
        this.optionButtonI.setOnClickListener(new ToggleNotificationClickListener(this));
        // themePanel and optionPanel get their own listeners, separate from those on
        // brightnessButton and scheduleButton.
        this.themePanel.setOnClickListener(new BrightnessRowClickListener(this));
        this.brightnessButton.setOnClickListener(new BrightnessButtonClickListener(this));
        this.optionPanel.setOnClickListener(new ScheduleRowClickListener(this));
        this.scheduleButton.setOnClickListener(new ScheduleButtonClickListener(this));
        setListeners();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    public void loadNativeAd(LinearLayout v) {
        // The ad unit id comes from the native_ad_id string resource; each call builds a new
        // loader and sends a new request.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_id));
        builder.forUnifiedNativeAd(new ClocksNativeAdLoadedListener(this, v));
        // VideoOptions are left at their builder defaults.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        // ClocksAdErrorListener is registered as the loader's AdListener.
        builder.withAdListener(new ClocksAdErrorListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
