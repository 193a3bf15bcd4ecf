/*
 * Full-screen setup screen for a side clock, with two CustomDigitalClock views styled from
 * AppSettings, a style grid, the date and a live battery level. onCreate reads settings once and
 * snapshots the color so that cancel and back can restore it, while apply sets the applied flag. A
 * toggle swaps two panels and saves the choice as the panel mode, and a native ad loads into a
 * banner whose callbacks call populateNativeAd.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

import media.tool.alwaysondisplay.developer.App_Cont.classes.ClockHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.CustomDigitalClock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;
import app.ui.ClockStyleAdapter;

public class SidebarClockActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static SidebarClockActivity instance;
    CustomDigitalClock primaryClock, secondaryClock;
    /**
     * Created in onCreate before anything reads it; holds the panel mode, color, font index and
     * applied flag that this activity uses.
     */
    AppSettings settings;
    ClockHelper clockHelper;
    FontLoader typefaceHelper;

    LinearLayout defaultPanel, toggleLayout, alternatePanel;
    RelativeLayout colorPanel;
    ImageView toggleIcon, topIcon, bottomIcon;
    TextView dateTextTop, dateTextBottom, batteryTextTop, batteryTextBottom;
    ClockStyleAdapter gridAdapter;
    /**
     * Color from settings at the end of onCreate, replacing the initial -1; cancel and back write
     * it back, so color picks made while the screen is open are undone.
     */
    int savedColor = -1;
    /**
     * Read and flipped by SidebarClockToggleListener. onCreate sets it from the saved panel mode.
     */
    boolean defaultPanelVisible = true;
    /**
     * Starts true, so the first SideClockColor call shows colorPanel.
     */
    boolean colorPanelHidden = true;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it updates the labels only while
     * the activity exists.
     */
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(SidebarClockActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sidebar_clock_activity);
        // Returns at once; SidebarClockNativeAdListener fills the banner container later, when an
        // ad arrives.
        loadNativeAd(findViewById(R.id.addloternativebanner));
        this.defaultPanel = findViewById(R.id.defaultClocksPanel);
        this.alternatePanel = findViewById(R.id.extraActionPanel);
        this.toggleLayout = findViewById(R.id.togglePanelLayout);
        this.toggleIcon = findViewById(R.id.toggleIcon);
        this.dateTextTop = findViewById(R.id.dateTextTop);
        this.dateTextBottom = findViewById(R.id.dateTextBottom);
        this.batteryTextTop = findViewById(R.id.batteryTextTop);
        this.batteryTextBottom = findViewById(R.id.batteryTextBottom);
        this.colorPanel = findViewById(R.id.clockStyleColorPanel);
        this.topIcon = findViewById(R.id.clockStyleTopIcon);
        this.bottomIcon = findViewById(R.id.clockStyleBottomIcon);
        this.settings = new AppSettings(this);
        instance = this;
        this.primaryClock = findViewById(R.id.mainClock);
        this.secondaryClock = findViewById(R.id.secondClock);
        this.toggleIcon.setBackgroundResource(R.drawable.sideclock_drawer_icon_right);
        updateDate();
        setupGrid();
        applyTheme();
        // Mode 0 opens the default panel, and any other value opens the alternate one and clears
        // defaultPanelVisible. With mode 1, for example, the first toggle tap returns to the
        // default panel and saves 0.
        if (this.settings.getPanelMode() == 0) {
            this.alternatePanel.setVisibility(View.GONE);
            this.defaultPanel.setVisibility(View.VISIBLE);
            this.toggleIcon.setBackgroundResource(R.drawable.sideclock_drawer_icon_right);
        } else {
            this.alternatePanel.setVisibility(View.VISIBLE);
            this.defaultPanel.setVisibility(View.GONE);
            this.toggleIcon.setBackgroundResource(R.drawable.sideclock_drawer_icon_left);
            this.defaultPanelVisible = false;
        }
        this.toggleLayout.setOnClickListener(new SidebarClockToggleListener(this));
        // Battery-changed is a sticky broadcast, so registering delivers the latest level at once
        // and the labels fill immediately.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // Read after applyTheme, so it holds the color in effect when the screen opened.
        this.savedColor = this.settings.getColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.batteryReceiver);
        instance = null;
    }

    /**
     * Returns the activity set in onCreate, or null before any onCreate and after onDestroy.
     */
    public static SidebarClockActivity getInstance() {
        return instance;
    }

    /**
     * Pushes the saved color and font index onto both clocks and both icons, building new helpers
     * on each call. SRC_ATOP paints the color over the top icon's opaque pixels, and LIGHTEN keeps
     * the lighter of icon and color in each channel.
     */
    public void applyTheme() {
        this.clockHelper = new ClockHelper();
        this.typefaceHelper = new FontLoader();
        this.secondaryClock.setTextColor(this.settings.getColor());
        this.primaryClock.setTextColor(this.settings.getColor());
        this.primaryClock.setTypeface(this.typefaceHelper.loadFont(this, this.settings.getFontIndex()));
        this.secondaryClock.setTypeface(this.typefaceHelper.loadFont(this, this.settings.getFontIndex()));
        this.topIcon.setColorFilter(new PorterDuffColorFilter(this.settings.getColor(), PorterDuff.Mode.SRC_ATOP));
        this.bottomIcon.setColorFilter(this.settings.getColor(), PorterDuff.Mode.LIGHTEN);
    }

    public void updateDate() {
        // The pattern gives the day, the month abbreviated in the default locale and the
        // four-digit year, joined by commas. The text stays fixed until updateDate runs again, so
        // it does not roll over at midnight.
        String date = new SimpleDateFormat("dd,MMM,yyyy").format(Calendar.getInstance().getTime());
        this.dateTextTop.setText(date);
        this.dateTextBottom.setText(date);
    }


    public void setupGrid() {
        this.gridAdapter = new ClockStyleAdapter(this, 14, 3);
        GridView grid = findViewById(R.id.styleSelectionGrid);
        grid.setAdapter(this.gridAdapter);
        grid.setOnItemClickListener(new SidebarClockItemClickListener(this));
    }

    /**
     * Has the public void (View) shape that an android:onClick layout attribute needs. It stores
     * the applied flag as true and closes, keeping the color that settings now hold.
     */
    public void SideClockApply(View view) {
        this.settings.setApplied(Boolean.valueOf(true));
        finish();
    }


    /**
     * Restores savedColor before closing, dropping any color chosen while the screen was open; the
     * applied flag is left unchanged.
     */
    public void SideClockCanecl(View view) {
        this.settings.setColor(this.savedColor);
        finish();
    }

    /**
     * Flips colorPanel between visible and gone, with colorPanelHidden holding the current state.
     */
    public void SideClockColor(View view) {
        if (this.colorPanelHidden) {
            this.colorPanel.setVisibility(View.VISIBLE);
            this.colorPanelHidden = false;
            return;
        }
        this.colorPanel.setVisibility(View.GONE);
        this.colorPanelHidden = true;
    }

    /**
     * Same as SideClockCanecl: restores savedColor and closes with finish, without calling the
     * superclass.
     */
    @Override
    public void onBackPressed() {
        this.settings.setColor(this.savedColor);
        finish();
    }

    /**
     * Requests one native ad for the Admob_Native_id unit with default video options. On success
     * SidebarClockNativeAdListener fills layout; on failure SidebarClockAdFailedListener only
     * logs.
     */
    public void loadNativeAd(final LinearLayout layout) {
        AdLoader.Builder builder = new AdLoader.Builder(SidebarClockActivity.this, SidebarClockActivity.this.getString(R.string.Admob_Native_id));
        builder.forUnifiedNativeAd(new SidebarClockNativeAdListener(SidebarClockActivity.this, layout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new SidebarClockAdFailedListener(SidebarClockActivity.this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController mainVideoController = nativeAd.getVideoController();
        mainVideoController.setVideoLifecycleCallbacks(new SidebarClockAdListener(SidebarClockActivity.this));
        MediaView mainMediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        // Video ads use the MediaView and hide the ImageView; otherwise the first entry of
        // getImages is shown, so an ad without video needs at least one image.
        if (mainVideoController.hasVideoContent()) {
            adView.setMediaView(mainMediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mainMediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((NativeAd.Image) nativeAd.getImages().get(0))
                    .getDrawable());
        }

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
        // A missing icon is set to GONE, freeing its space. A missing price, store, rating or
        // advertiser is set to INVISIBLE, keeping its space so the layout does not shift.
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

}
