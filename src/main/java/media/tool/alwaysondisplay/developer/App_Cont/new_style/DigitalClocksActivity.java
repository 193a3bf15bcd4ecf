/*
 * Lets the user preview and pick one of four digital clock styles, numbered 0 to 3, with a native
 * ad loaded alongside. onCreate binds the views and runs selectStyle to draw the stored style's
 * background, highlight, colors and overlay. It then fills the date and battery labels, records
 * the current color and picks fonts according to lockedStyleCode. Listener objects built with this
 * activity handle the panels, tiles and grid. Apply stores selectedStyle, while Cancel and Back
 * write back the recorded color. The static instance points at the activity from onCreate until
 * onDestroy.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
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

import androidx.appcompat.app.AppCompatActivity;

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
import java.util.Date;
import java.util.List;

import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.CustomDigitalClock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;
import app.ui.ClockStyleAdapter;

public class DigitalClocksActivity extends AppCompatActivity {

    // Preview Views
    TextView dateText, footerText1, footerText2, footerText3;
    RelativeLayout dateRow, optionLayout0, optionLayout1, optionLayout2, optionLayout3;
    RelativeLayout previewLayout, previewBackground1, previewBackground2;
    LinearLayout clockContainer;
    CustomDigitalClock clockSecondary;
    CustomDigitalClock clockPrimary;
    ImageView imageLeft, imageRight, overlayImage;

    LinearLayout styleLayoutA, styleLayoutB, styleLayoutC;

    BackgroundHelper clockHelper;
    AppSettings prefs;
    ClockStyleAdapter clockStyleAdapter;
    /**
     * Style that Apply saves and applyColors redraws. The 1 is replaced by selectStyle during
     * onCreate.
     */
    int selectedStyle = 1;
    /**
     * Static, so every instance shares the value. While it equals 26, onCreate uses the fixed
     * asset fonts and selectStyle stores font index 1 or 4 for styles 2 and 3. Any other value
     * makes onCreate load the font whose index is stored in prefs.
     */
    public static int lockedStyleCode = 26;

    /**
     * -1 until onCreate reads the color. Cancel and Back write it back through setColor.
     */
    int originalColor=-1;
    // Instance
    public static DigitalClocksActivity instance;

    /**
     * Returns null before the first onCreate and after any onDestroy. Because the field is static,
     * it holds whichever instance ran onCreate last.
     */
    public static DigitalClocksActivity getInstance() {
        return instance;
    }

    /**
     * Apply handler. It clears the applied flag, stores selectedStyle as the clock style and
     * closes, keeping the current color.
     */
    public void DigiClockApply(View view) {
        prefs.setApplied(false);
        saveStyle();
        finish();

    }
    /**
     * Cancel handler. It writes back the color read in onCreate, discarding colors stored since,
     * and closes without calling saveStyle.
     */
    public void DigiClockCancel(View view) {
        prefs.setColor(originalColor);
        finish();
    }

    /**
     * Starts an asynchronous native ad request for the ad unit in R.string.ad_id. A loaded ad goes
     * to DigitalClocksNativeAdListener with the target layout, and failures go to
     * DigitalClocksAdFailedListener.
     */
    public void loadAd(LinearLayout layout) {


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_id));
        builder.forUnifiedNativeAd(new DigitalClocksNativeAdListener(this,layout));

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new DigitalClocksAdFailedListener(this));
        AdLoader adLoader = builder.build();

        AdRequest adRequestBuilder;
        adRequestBuilder = new AdRequest.Builder().build();

        adLoader.loadAd(adRequestBuilder);

    }
    /**
     * Fills the ad view from a loaded ad. It chooses video or still image, registers the asset
     * views, copies the ad's fields into them and binds the ad last.
     */
    void populateNativeAdView(final UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();

        vc.setVideoLifecycleCallbacks(new DigitalClocksAdListener(this));


        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads use the media view; all others show the first entry of getImages(). The view
        // that is not used gets GONE.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = ad.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        // A missing icon uses GONE, which frees its space. Missing price, store, rating or
        // advertiser use INVISIBLE, which keeps their space.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs only after every asset view is registered and filled.
        adView.setNativeAd(ad);

    }

    // Set fonts to default settings
    public void applyDefaultFonts() {
        // Fixed fonts from assets: digi_biloxi for clockPrimary, f3 for clockSecondary and
        // date_font for the three footer texts. The font index in prefs is not read here.
        clockPrimary.setTypeface(Typeface.createFromAsset(getAssets(), "digi_biloxi.ttf"));
        clockSecondary.setTypeface(Typeface.createFromAsset(getAssets(), "f3.ttf"));
        footerText1.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));
        footerText2.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));
        footerText3.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));
    }

    /**
     * Resets all four tiles so that the tile selectStyle highlights next is the only selected one.
     */
    public void clearSelection() {
        optionLayout0.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout1.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout3.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout2.setBackgroundResource(R.drawable.digi_style_back);
    }

    public void updateDate() {

        // Produces text such as "Mon,05 March": the short day name, a comma with no space, then a
        // two-digit day and the full month, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM");
        Calendar c = Calendar.getInstance();
        String datee = sdf.format(c.getTime());

        String currentDateTimeString3 = new SimpleDateFormat("EE").format(new Date());

        dateText.setText(currentDateTimeString3 + "," + datee);
        dateText.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));
    }
    @Override
    public void onBackPressed() {
        // Back behaves like Cancel: the recorded color is written back and saveStyle is not
        // called.
        prefs.setColor(originalColor);
        finish();
    }
    // Lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can't be requested after content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_styles_d_clock);


        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.nativeAdLayout1);
        loadAd(nativeAdLayout);

        // Tile fields follow style numbers, not ids: style 0 is opt_0, 1 is opt_1, 2 is opt_3 and
        // 3 is opt_2.
        optionLayout3 = (RelativeLayout) findViewById(R.id.opt_2);
        optionLayout2 = (RelativeLayout) findViewById(R.id.opt_3);
        optionLayout0 = (RelativeLayout) findViewById(R.id.opt_0);
        optionLayout1 = (RelativeLayout) findViewById(R.id.opt_1);
        previewLayout = (RelativeLayout) findViewById(R.id.clockPreviewLayout);
        previewBackground1 = (RelativeLayout) findViewById(R.id.previewBack1);
        previewBackground2 = (RelativeLayout) findViewById(R.id.previewBack2);
        dateRow = (RelativeLayout) findViewById(R.id.dateRow);
        clockContainer = (LinearLayout) findViewById(R.id.clockLayout);
        // clockPrimary is bound to id secondary_clock_text and clockSecondary to
        // primary_clock_text. The font and color code in this class goes by the fields.
        clockPrimary = (CustomDigitalClock) findViewById(R.id.secondary_clock_text);
        clockSecondary = (CustomDigitalClock) findViewById(R.id.primary_clock_text);
        dateText = (TextView) findViewById(R.id.dateText);
        imageLeft = (ImageView) findViewById(R.id.panel_arrow_left);
        imageRight = (ImageView) findViewById(R.id.panel_arrow_right);
        styleLayoutA = (LinearLayout) findViewById(R.id.styleLayoutA);
        styleLayoutB = (LinearLayout) findViewById(R.id.styleLayoutB);
        styleLayoutC = (LinearLayout) findViewById(R.id.styleLayoutC);
        prefs = new AppSettings(this);
        clockHelper = new BackgroundHelper();

        overlayImage = (ImageView) findViewById(R.id.fullBackImage);

        footerText2 = (TextView) findViewById(R.id.watchFooterText);
        footerText3 = (TextView) findViewById(R.id.dateTextTop);
        footerText1 = (TextView) findViewById(R.id.footerText);


        instance = this;

        // selectStyle runs before originalColor is read. It only reads the color, so the recorded
        // value is still the color the screen opened with.
        selectStyle();
        setupGrid();



        updateDate();


        originalColor = prefs.getColor();
        // Reads the stored style on its own, so the date row is shown for every style except 0.
        updatePercentLabel();


        styleLayoutA.setOnClickListener(new DigitalClocksShowPanelListener(this));

        styleLayoutC.setOnClickListener(new DigitalClocksHidePanelListener(this));

        optionLayout3.setOnClickListener(new DigitalClocksMode3Listener(this));
        optionLayout2.setOnClickListener(new DigitalClocksMode2Listener(this));

        optionLayout0.setOnClickListener(new DigitalClocksMode0Listener(this));

        optionLayout1.setOnClickListener(new DigitalClocksMode1Listener(this));

        // Check for font settings
        if (lockedStyleCode == 26) {
            applyDefaultFonts();
        } else {
            applyCustomFonts();
        }



    }

    public void saveStyle(){
        prefs.setClockStyle(selectedStyle);
    }
    /**
     * Redraws the background for selectedStyle rather than the stored style. It then gives the
     * stored color to both clocks, the three footers and the two preview backgrounds. Unlike
     * selectStyle, it starts no effect and changes neither the highlight, the overlay nor the
     * fonts.
     */
    public void applyColors() {

        clockHelper.applyBackground(selectedStyle, clockContainer, this);

        footerText1.setTextColor(prefs.getColor());
        footerText2.setTextColor(prefs.getColor());
        footerText3.setTextColor(prefs.getColor());
        clockPrimary.setTextColor(prefs.getColor());
        clockSecondary.setTextColor(prefs.getColor());

        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are recolored. Any
        // other drawable type, or a null background, is left unchanged.
        Drawable mDrawable1 = previewBackground1.getBackground();
        Drawable mDrawable2 = previewBackground2.getBackground();
        if (mDrawable1 instanceof ShapeDrawable) {
            ((ShapeDrawable) mDrawable1).getPaint().setColor(prefs.getColor());

        } else if (mDrawable1 instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable1).setColor(prefs.getColor());

        } else if (mDrawable1 instanceof ColorDrawable) {
            ((ColorDrawable) mDrawable1).setColor(prefs.getColor());
        }
        if (mDrawable2 instanceof ShapeDrawable) {
            ((ShapeDrawable) mDrawable2).getPaint().setColor(prefs.getColor());

        } else if (mDrawable2 instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable2).setColor(prefs.getColor());

        } else if (mDrawable2 instanceof ColorDrawable) {
            ((ColorDrawable) mDrawable2).setColor(prefs.getColor());
        }


    }

    // Apply font changes
    public void applyCustomFonts() {

        // Each of the five views gets a typeface loaded separately for the index stored in prefs,
        // so all of them match as long as the index doesn't change while this runs.
        FontLoader fontLoader = new FontLoader();
        clockPrimary.setTypeface(fontLoader.loadFont(this, prefs.getFontIndex()));
        clockSecondary.setTypeface(fontLoader.loadFont(this, prefs.getFontIndex()));
        footerText1.setTypeface(fontLoader.loadFont(this, prefs.getFontIndex()));
        footerText2.setTypeface(fontLoader.loadFont(this, prefs.getFontIndex()));
        footerText3.setTypeface(fontLoader.loadFont(this, prefs.getFontIndex()));


    }

    /**
     * Besides the battery label, this also toggles the date. Style 0 hides the date row and date
     * text with GONE, and any other style shows them. The battery label shows the stored level
     * followed by a percent sign, so 57 becomes "57%".
     */
    public void updatePercentLabel() {
        int visibility=View.VISIBLE;
        if(prefs.getClockStyle()==0){
            visibility=View.GONE;
        }
        dateRow.setVisibility(visibility);
        dateText.setVisibility(visibility);

        TextView batteryText = (TextView) findViewById(R.id.percentText);
        batteryText.setText(prefs.getBatteryLevel() + "%");

    }

    // Show/Apply selected style
    public void selectStyle() {

        // Redraws for the stored style and copies it into selectedStyle, clearing all tiles before
        // highlighting one. Any value other than 0, 1 or 2 falls into the style 3 branch, which is
        // the only branch that shows overlayImage.
        if (prefs.getClockStyle() == 0) {
            clockHelper.applyBackground(0, clockContainer, this);
            // Style 0 starts getDefaultEffect() and style 1 starts getStyleEffect(); styles 2 and
            // 3 start no effect.
            clockHelper.getDefaultEffect().start();
            clearSelection();
            optionLayout0.setBackgroundResource(R.drawable.digi_style_selected_back);

            selectedStyle = 0;
            overlayImage.setVisibility(View.GONE);


        } else if (prefs.getClockStyle() == 1) {
            clockHelper.applyBackground(1, clockContainer, this);
            clockHelper.getStyleEffect().start();
            clearSelection();
            optionLayout1.setBackgroundResource(R.drawable.digi_style_selected_back);

            selectedStyle = 1;
            overlayImage.setVisibility(View.GONE);


        } else if (prefs.getClockStyle() == 2) {
            // Stores font index 1 only while lockedStyleCode is 26. In this class,
            // applyCustomFonts is where that index is read.
            if (lockedStyleCode == 26) {
                prefs.setFontIndex(1);
            }
            clockHelper.applyBackground(2, clockContainer, this);
            clearSelection();
            optionLayout2.setBackgroundResource(R.drawable.digi_style_selected_back);

            selectedStyle = 2;
            overlayImage.setVisibility(View.GONE);


        } else {
            if (lockedStyleCode == 26) {
                prefs.setFontIndex(4);
            }

            clockHelper.applyBackground(3, clockContainer, this);

            clearSelection();
            optionLayout3.setBackgroundResource(R.drawable.digi_style_selected_back);

            selectedStyle = 3;
            overlayImage.setVisibility(View.VISIBLE);

        }


        // The color steps below run after every branch and use the stored color.
        Drawable mDrawable1 = previewBackground1.getBackground();
        Drawable mDrawable2 = previewBackground2.getBackground();
        if (mDrawable1 instanceof ShapeDrawable) {
            ((ShapeDrawable) mDrawable1).getPaint().setColor(prefs.getColor());

        } else if (mDrawable1 instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable1).setColor(prefs.getColor());

        } else if (mDrawable1 instanceof ColorDrawable) {
            ((ColorDrawable) mDrawable1).setColor(prefs.getColor());
        }
        if (mDrawable2 instanceof ShapeDrawable) {
            ((ShapeDrawable) mDrawable2).getPaint().setColor(prefs.getColor());

        } else if (mDrawable2 instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable2).setColor(prefs.getColor());

        } else if (mDrawable2 instanceof ColorDrawable) {
            ((ColorDrawable) mDrawable2).setColor(prefs.getColor());
        }

        footerText1.setTextColor(prefs.getColor());
        footerText2.setTextColor(prefs.getColor());
        footerText3.setTextColor(prefs.getColor());


        clockPrimary.setTextColor(prefs.getColor());

        clockSecondary.setTextColor(prefs.getColor());

        // selectStyle always ends with digi_biloxi on clockPrimary. During onCreate, the font step
        // that follows replaces it.
        clockPrimary.setTypeface(Typeface.createFromAsset(getAssets(), "digi_biloxi.ttf"));


    }

    // Function to display the grid-view and handle click events to display clock style
    public void setupGrid() {

        // Uses the same adapter as the analog screen, but with 1 as the last argument. Clicks go
        // to DigitalClocksItemClickListener.
        clockStyleAdapter = new ClockStyleAdapter(this, 14, 1);
        GridView gridView = findViewById(R.id.gridViewClocks);
        gridView.setAdapter(clockStyleAdapter);
        gridView.setOnItemClickListener(new DigitalClocksItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so getInstance() no longer returns this destroyed activity.
        instance = null;
    }

}
