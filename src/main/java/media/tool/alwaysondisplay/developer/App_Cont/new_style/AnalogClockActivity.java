/*
 * Lets the user preview and pick one of four analog clock styles, numbered 4 to 7, and loads a
 * native ad on the same screen. onCreate binds the views and gives each Analog_Clock its
 * drawables. It then records the current color, and selectStyle shows only the clock that matches
 * the stored style and highlights its option tile. Listener objects built with this activity
 * handle the panels, tiles and grid. Apply stores selectedIndex through saveStyle, while Cancel
 * and Back write back the recorded color. The static instance points at the activity from onCreate
 * until onDestroy.
 */
package media.tool.alwaysondisplay.developer.App_Cont.new_style;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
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
import java.util.Date;
import java.util.List;

import media.tool.alwaysondisplay.developer.App_Cont.classes.Analog_Clock;
import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;
import app.ui.ClockStyleAdapter;

public class AnalogClockActivity extends Activity {

    // Preview Views
    TextView dateText;
    RelativeLayout previewLayout;
    RelativeLayout optionLayout4;
    RelativeLayout optionLayout5;
    RelativeLayout optionLayout6;
    RelativeLayout optionLayout7;
    LinearLayout clockContainer;
    ImageView imageLeft, imageRight;
    LinearLayout styleLayoutA, styleLayoutB, styleLayoutC;
    BackgroundHelper clockHelper;
    ClockStyleAdapter clockStyleAdapter;
    AppSettings prefs;
    /**
     * Style number that Apply saves. The 6 only lasts until selectStyle in onCreate sets it to 4,
     * 5, 6 or 7.
     */
    int selectedIndex= 6;
    /**
     * -1 means the color was not read yet. onCreate sets it from prefs.getColor(), and Cancel or
     * Back writes it back through setColor.
     */
    int originalColor=-1;

    /**
     * One preview clock per style number: clock4 is analog1, clock5 is analog2, clock6 is analog3
     * and clock7 is analog4. selectStyle leaves exactly one of them visible.
     */
    Analog_Clock clock4, clock5, clock6, clock7;

    // Instance
    public static AnalogClockActivity instance;

    /**
     * Returns null before the first onCreate and after any onDestroy. Because the field is static,
     * it refers to whichever instance ran onCreate last.
     */
    public static AnalogClockActivity getInstance() {
        return instance;
    }

    /**
     * Apply handler. It clears the applied flag, stores selectedIndex as the clock style and
     * closes. The color in prefs is left as it is.
     */
    public void AnaClockApply(View view){
        prefs.setApplied(false);
        saveStyle();
        finish();
    }
    /**
     * Cancel handler. It writes back the color captured in onCreate, discarding any color stored
     * since, and closes without calling saveStyle.
     */
    public void AncClockCancel(View view){
        prefs.setColor(originalColor);
        finish();
    }
    public void saveStyle(){
        prefs.setClockStyle(selectedIndex);
    }
    /**
     * Starts an asynchronous native ad request for the ad unit in R.string.ad_id. A loaded ad goes
     * to AnalogClockNativeAdListener along with the target layout, and load failures go to
     * AnalogClockAdFailedListener.
     */
    public void loadAd(LinearLayout layout) {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_id));
        builder.forUnifiedNativeAd(new AnalogClockNativeAdListener(this,layout));

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AnalogClockAdFailedListener(this));
        AdLoader adLoader = builder.build();

        AdRequest adRequestBuilder;
        adRequestBuilder = new AdRequest.Builder().build();

        adLoader.loadAd(adRequestBuilder);

    }
    /**
     * Fills the ad view from a loaded ad. It picks the media view or a still image, registers each
     * asset view, copies the ad's text and images into them, and binds the ad last.
     */
    final void populateNativeAdView(final UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();

        vc.setVideoLifecycleCallbacks(new AnalogClockAdListener(this));


        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads use the media view; all others show the first entry of getImages() in the
        // image view. The view that is not used is hidden with GONE.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = ad.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        // The getters used below return these same views, so each cast depends on the layout's
        // widget type: TextView, Button, ImageView or RatingBar.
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

        // A missing icon collapses its view with GONE. A missing price, store, rating or
        // advertiser below uses INVISIBLE instead, which keeps its space in the layout.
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
    /**
     * Tints all four faces with the stored color in MULTIPLY mode, so white areas of a face take
     * the color and black areas stay black. Nothing happens while Analog_Clock.tintEnabled is
     * false.
     */
    public void tintClocks(){
        if(Analog_Clock.tintEnabled){
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(prefs.getColor(), PorterDuff.Mode.MULTIPLY);
            clock4.face.setColorFilter(porterDuffColorFilter);
            clock5.face.setColorFilter(porterDuffColorFilter);
            clock6.face.setColorFilter(porterDuffColorFilter);
            clock7.face.setColorFilter(porterDuffColorFilter);
        }
    }

    /**
     * Reads the stored style, shows the matching clock and hides the other three, highlights its
     * tile and copies the number into selectedIndex. Any value other than 4, 5 or 6, for example
     * 0, lands in the last branch and selects style 7. Only the visible clock is tinted.
     */
    public void selectStyle() {

        if (prefs.getClockStyle() == 4) {
            clock6.setVisibility(View.GONE);
            clock5.setVisibility(View.GONE);
            clock7.setVisibility(View.GONE);
            clock4.setVisibility(View.VISIBLE);
            clearSelection();
            optionLayout4.setBackgroundResource(R.drawable.digi_style_selected_back);
            selectedIndex=4;

            // This return skips only the tint, because visibility, highlight and selectedIndex are
            // already set.
            if(!Analog_Clock.tintEnabled){
                return;
            }

            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(prefs.getColor(), PorterDuff.Mode.MULTIPLY);
            clock4.face.setColorFilter(porterDuffColorFilter);


        } else if (prefs.getClockStyle() == 5) {
            clock6.setVisibility(View.GONE);
            clock5.setVisibility(View.VISIBLE);
            clock7.setVisibility(View.GONE);
            clock4.setVisibility(View.GONE);
            clearSelection();
            optionLayout5.setBackgroundResource(R.drawable.digi_style_selected_back);
            selectedIndex=5;
            if(!Analog_Clock.tintEnabled){
                return;
            }
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(prefs.getColor(), PorterDuff.Mode.MULTIPLY);
            clock5.face.setColorFilter(porterDuffColorFilter);


        } else if (prefs.getClockStyle() == 6) {

            clock6.setVisibility(View.VISIBLE);
            clock5.setVisibility(View.GONE);
            clock7.setVisibility(View.GONE);
            clock4.setVisibility(View.GONE);
            clearSelection();
            optionLayout6.setBackgroundResource(R.drawable.digi_style_selected_back);
            selectedIndex=6;

            if(!Analog_Clock.tintEnabled){
                return;
            }
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(prefs.getColor(), PorterDuff.Mode.MULTIPLY);
            clock6.face.setColorFilter(porterDuffColorFilter);


        } else {

            clock6.setVisibility(View.GONE);
            clock5.setVisibility(View.GONE);
            clock7.setVisibility(View.VISIBLE);
            clock4.setVisibility(View.GONE);
            clearSelection();
            optionLayout7.setBackgroundResource(R.drawable.digi_style_selected_back);
            selectedIndex=7;
            if(!Analog_Clock.tintEnabled){
                return;
            }

            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(prefs.getColor(), PorterDuff.Mode.MULTIPLY);
            clock7.face.setColorFilter(porterDuffColorFilter);


        }




    }

    // Function to display the grid-view and handle click events to display clock style
    public void setupGrid() {

        // The adapter gets the arguments 14 and 2, and the digital screen passes 1 as the last
        // argument. Item clicks go to AnalogClockItemClickListener.
        clockStyleAdapter = new ClockStyleAdapter(this, 14, 2);
        GridView gridView = findViewById(R.id.gridViewClocks);
        gridView.setAdapter(clockStyleAdapter);
        gridView.setOnItemClickListener(new AnalogClockItemClickListener(this));
    }
    // Function to reset display styles
    public void clearSelection() {
        // Resets all four tiles whichever one was selected, so after selectStyle exactly one tile
        // shows the selected background.
        optionLayout6.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout7.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout4.setBackgroundResource(R.drawable.digi_style_back);
        optionLayout5.setBackgroundResource(R.drawable.digi_style_back);

    }

    // Function to set-up  date
    public void updateDate() {

        // Produces text such as "Mon,05 March". "EE" gives the short day name and "dd MMMM" gives
        // a two-digit day and the full month, both in the default locale. No space follows the
        // comma.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM");
        Calendar c = Calendar.getInstance();
        String datee = sdf.format(c.getTime());

        String currentDateTimeString3 = new SimpleDateFormat("EE").format(new Date());

        dateText.setText(currentDateTimeString3+","+datee);
        dateText.setTypeface(Typeface.createFromAsset(getAssets(),"date_font.otf"));
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Cancel: the recorded color goes back to prefs and saveStyle is not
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
        setContentView(R.layout.activity_styles_a_clock);

        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.nativeAdLayout1);
        loadAd(nativeAdLayout);


        instance = this;

        // Tile fields follow style numbers, not ids: style 4 is opt_2, 5 is opt_3, 6 is opt_0 and
        // 7 is opt_1.
        optionLayout4 = (RelativeLayout) findViewById(R.id.opt_2);
        optionLayout5 = (RelativeLayout) findViewById(R.id.opt_3);
        optionLayout6 = (RelativeLayout) findViewById(R.id.opt_0);
        optionLayout7 = (RelativeLayout) findViewById(R.id.opt_1);
        clockContainer = (LinearLayout) findViewById(R.id.clockLayout);
        previewLayout = (RelativeLayout) findViewById(R.id.clockPreviewLayout);
        dateText = (TextView) findViewById(R.id.dateText);
        imageLeft = (ImageView) findViewById(R.id.panel_arrow_left);
        imageRight = (ImageView) findViewById(R.id.panel_arrow_right);
        styleLayoutA = (LinearLayout) findViewById(R.id.styleLayoutA);
        styleLayoutB = (LinearLayout) findViewById(R.id.styleLayoutB);
        styleLayoutC = (LinearLayout) findViewById(R.id.styleLayoutC);

        // Prefs
        prefs = new AppSettings(this);
        clockHelper = new BackgroundHelper();
        clock4=findViewById(R.id.analog1);
        clock5=findViewById(R.id.analog2);
        clock6=findViewById(R.id.analog3);
        clock7=findViewById(R.id.analog4);

        clock4.setImages(R.drawable.argon_shape_1,R.drawable.argon_shape_2_minute,R.drawable.argon_shape_3_hour,R.drawable.argon_shape_4_seconds);
        clock5.setImages(R.drawable.helium_shape_1,R.drawable.helium_shape_2_minute,R.drawable.helium_shape_3_hour,R.drawable.helium_shape_4_seconds);
        clock6.setImages(R.drawable.face_design_4,R.drawable.minute_design_4,R.drawable.hour_design_4,R.drawable.seconds_design_4);
        clock7.setImages(R.drawable.breath,R.drawable.sun,R.drawable.moon,R.drawable.seconds_design_7);




        // Read before selectStyle and before any listener is attached, so Cancel and Back restore
        // the color the screen opened with.
        originalColor=prefs.getColor();
        // Needs prefs and all four clocks, which are bound above.
        selectStyle();



        setupGrid();

        updateDate();


        styleLayoutA.setOnClickListener(new AnalogClockShowClockListener(this));


        styleLayoutC.setOnClickListener(new AnalogClockShowMenuListener(this));


        optionLayout4.setOnClickListener(new AnalogClockMode4Listener(this));


        optionLayout5.setOnClickListener(new AnalogClockMode5Listener(this));

        optionLayout6.setOnClickListener(new AnalogClockMode6Listener(this));
        optionLayout7.setOnClickListener(new AnalogClockMode7Listener(this));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so getInstance() no longer returns this destroyed activity.
        instance = null;
    }
}
