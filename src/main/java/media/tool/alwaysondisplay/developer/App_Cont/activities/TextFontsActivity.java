/*
 * Screen for choosing the clock text's font, size and color, with a native ad. onCreate sets a
 * full-screen window without a title, starts loading the ad into fonts_ad_container, and reads the
 * stored size index. LinearColor opens a color picker. LinearFonts and LinearSize each build a
 * transparent, title-less list dialog whose close icon and row taps are handled by listener
 * classes that are given the dialog. populateAdView binds a UnifiedNativeAd's assets to a
 * UnifiedNativeAdView.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.App_Cont.classes.ColorPickerDialog;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;
import app.ui.FontAdapter;
import app.ui.FontSizeAdapter;

public class TextFontsActivity
    extends Activity
{
    /**
     * Starts at 30 and is replaced in onCreate by the size index stored in AppSettings.
     */
    int textSize = 30;
    /**
     * Created in onCreate.
     */
    AppSettings settings;
    FontAdapter fontAdapter;
    FontSizeAdapter sizeAdapter;
    ColorPickerDialog colorDialog;

    public TextFontsActivity() {
    }

    final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiednativeadview) {
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle callbacks are attached before the view choice below and go to
        // AdLoaderCallback.
        videoController.setVideoLifecycleCallbacks(new AdLoaderCallback(this));
        MediaView mediaView = (MediaView)unifiednativeadview.findViewById(R.id.ad_media);
        ImageView imageview = (ImageView)unifiednativeadview.findViewById(R.id.ad_image);
        // Video ads use the media view, everything else shows the first image
        if (videoController.hasVideoContent()) {
            unifiednativeadview.setMediaView(mediaView);
            imageview.setVisibility(View.GONE);
        } else {
            unifiednativeadview.setImageView(imageview);
            mediaView.setVisibility(View.GONE);
            // Assumes an ad without video carries at least one image.
            imageview.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        unifiednativeadview.setHeadlineView(unifiednativeadview.findViewById(R.id.ad_headline));
        unifiednativeadview.setBodyView(unifiednativeadview.findViewById(R.id.ad_body));
        unifiednativeadview.setCallToActionView(unifiednativeadview.findViewById(R.id.ad_call_to_action));
        unifiednativeadview.setIconView(unifiednativeadview.findViewById(R.id.ad_app_icon));
        unifiednativeadview.setPriceView(unifiednativeadview.findViewById(R.id.ad_price));
        unifiednativeadview.setStarRatingView(unifiednativeadview.findViewById(R.id.ad_stars));
        unifiednativeadview.setStoreView(unifiednativeadview.findViewById(R.id.ad_store));
        unifiednativeadview.setAdvertiserView(unifiednativeadview.findViewById(R.id.ad_advertiser));
        ((TextView)unifiednativeadview.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)unifiednativeadview.getBodyView()).setText(nativeAd.getBody());
        ((Button)unifiednativeadview.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Icon uses GONE when absent, while the optional text fields below use INVISIBLE so
        // the layout keeps their space.
        if (nativeAd.getIcon() == null) {
            unifiednativeadview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)unifiednativeadview.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiednativeadview.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiednativeadview.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiednativeadview.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)unifiednativeadview.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiednativeadview.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiednativeadview.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)unifiednativeadview.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiednativeadview.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)unifiednativeadview.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiednativeadview.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiednativeadview.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)unifiednativeadview.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiednativeadview.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad is bound only after every asset view is registered and filled.
        unifiednativeadview.setNativeAd(nativeAd);
    }

    public void LinearColor(View view) {
        // Opens a color picker with a fixed initial color. The chosen color goes to
        // ColorSelectedCallback.
        colorDialog = new ColorPickerDialog(TextFontsActivity.this, 0xff4488cc, new ColorSelectedCallback(this));
        colorDialog.setTitle("Pick a color");
        colorDialog.show();
    }

    public void LinearFonts(android.view.View view) {
        // A new adapter and a new dialog are built each time this opens.
        fontAdapter = new FontAdapter(TextFontsActivity.this, 27);
        final Dialog dialog = new Dialog(TextFontsActivity.this);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_font);
        ListView listview = (ListView)dialog.findViewById(R.id.dialog_list);
        ((ImageView)dialog.findViewById(R.id.font_dialog_close)).setOnClickListener(new DismissDialogClickListener(this, dialog));
        // Row taps go to FontItemClickListener, which is given the dialog.
        listview.setAdapter(fontAdapter);
        listview.setOnItemClickListener(new FontItemClickListener(this, dialog));
        dialog.show();
    }

    public void LinearSize(android.view.View view) {
        showSizeDialog();
    }

    public void loadBannerAd(LinearLayout layout) {
        // The ad unit id comes from the native_ad_id string resource. Loaded ads go to
        // FontsNativeAdLoadedListener together with the target layout.
        AdLoader.Builder builder = new AdLoader.Builder(TextFontsActivity.this, getString(R.string.native_ad_id));
        builder.forUnifiedNativeAd(new FontsNativeAdLoadedListener(this, layout));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        // Load failures go to AdLoadErrorListener.
        builder.withAdListener(new AdLoadErrorListener(this));
        // Loading is asynchronous, so the listeners above fire later.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // No title bar, and FLAG_FULLSCREEN hides the status bar; both must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text_fonts);
        // The ad container must exist, so this follows setContentView.
        loadBannerAd((LinearLayout)findViewById(R.id.fonts_ad_container));
        settings = new AppSettings(TextFontsActivity.this);
        textSize = settings.getFontSizeIndex();
    }

    /**
     * Same dialog setup as LinearFonts, but with the size layout and FontSizeAdapter.
     */
    public void showSizeDialog() {
        sizeAdapter = new FontSizeAdapter(TextFontsActivity.this, 14);
        final Dialog dialog = new Dialog(TextFontsActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_font_size);
        ListView listview = (ListView)dialog.findViewById(R.id.dialog_list);
        ((ImageView)dialog.findViewById(R.id.size_dialog_close)).setOnClickListener(new CloseDialogClickListener(this, dialog));
        listview.setAdapter(sizeAdapter);
        // Row taps go to FontSelectItemListener and the close icon to CloseDialogClickListener,
        // both given the dialog.
        listview.setOnItemClickListener(new FontSelectItemListener(this, dialog));
        dialog.show();
    }
}
