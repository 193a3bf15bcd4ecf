package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.alwaysondisplay.developer.R;

/**
 * Opened by Back on SecondSplashActivity. Until the app is rated, the rate prompt comes first;
 * then the exit confirmation, with a native ad. Confirming finishes with RESULT_OK.
 */
public class ExitActivity extends AppCompatActivity {
    Dialog exitDialog;
    Dialog confirmDialog;
    SharedPreferences prefs;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Built in every case, since dismissing the rate dialog shows it.
        this.confirmDialog = new Dialog(this);
        this.confirmDialog.setContentView(R.layout.exit_confirm_dialog);
        this.adContainer = this.confirmDialog.findViewById(R.id.exitAdContainer);
        this.confirmDialog.findViewById(R.id.btnExitYes).setOnClickListener(new ExitConfirmListener(this));
        // Cancel rather than dismiss, so the cancel listener below finishes the activity.
        this.confirmDialog.findViewById(R.id.btnExitNo).setOnClickListener(v -> confirmDialog.cancel());
        // Cancelling the confirmation (No or Back) returns to SecondSplashActivity.
        this.confirmDialog.setOnCancelListener(d -> finish());
        // A missing "isRated" counts as not rated, so the rate prompt comes first.
        if (this.prefs.getBoolean("isRated", false)) {
            this.confirmDialog.show();
        } else {
            this.exitDialog = new Dialog(this);
            this.exitDialog.setContentView(R.layout.exit_rate_dialog);
            this.exitDialog.setOnKeyListener(new BackKeyListener(this));
            this.exitDialog.findViewById(R.id.btnRate).setOnClickListener(new RateClickListener(this));
            this.exitDialog.findViewById(R.id.btnLater).setOnClickListener(new DismissDialogListener(this));
            // Whatever dismisses the rate dialog leads on to the confirmation.
            this.exitDialog.setOnDismissListener(d -> confirmDialog.show());
            this.exitDialog.show();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ExitDelayRunnable(this), 500);
    }

    void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can open the link.
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads a native ad into the confirmation dialog.
     */
    void refreshAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_id));
        // The loaded ad goes into adContainer, the ad slot of the confirmation dialog.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, this.adContainer));
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().build()).build());
        builder.withAdListener(new InterstitialAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The headline and body views must be TextViews, the call to action a Button and the icon an
     * ImageView, or the casts below fail.
     */
    static void populateAdView(ExitActivity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        VideoController vc = ad.getVideoController();
        vc.setVideoLifecycleCallbacks(new ExitAdListener(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // All asset views are registered before setNativeAd, which then tracks clicks and
        // impressions on them.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // Some ads carry no icon; its view is then hidden.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        }
        adView.setNativeAd(ad);
    }
}
