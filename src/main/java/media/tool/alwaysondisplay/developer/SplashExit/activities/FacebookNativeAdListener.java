/*
 * Waits for a native ad requested by FirstSplashActivity. When the ad arrives, it inflates
 * native_ad_layout into the given NativeAdLayout and fills the title, body, social context,
 * sponsored label and call-to-action text from the ad. It then registers the views so the ad can
 * receive clicks. The constructor captures the ad, container and context so that onAdLoaded can
 * reach them later. Errors are only logged, and click, impression and media-download events are
 * ignored.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import media.tool.alwaysondisplay.developer.R;

class FacebookNativeAdListener implements NativeAdListener {
    final FirstSplashActivity activity;
    final Context context;
    final NativeAdLayout nativeAdLayout;
    final NativeAd nativeBannerAd;

    FacebookNativeAdListener(FirstSplashActivity firstSplashActivity, NativeAd nativeAd, NativeAdLayout nativeAdLayout, Context context) {
        this.activity = firstSplashActivity;
        this.nativeBannerAd = nativeAd;
        this.nativeAdLayout = nativeAdLayout;
        this.context = context;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Detaches the ad from any views it was bound to earlier before binding it to the newly
        // inflated ones.
        this.nativeBannerAd.unregisterView();
        LayoutInflater from = LayoutInflater.from(this.activity);
        NativeAdLayout nativeAdLayout = this.nativeAdLayout;
        // With attachToRoot false, inflate returns the LinearLayout itself so its children can be
        // looked up; it is added to the container explicitly on the next line.
        LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        this.nativeAdLayout.addView(linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeBannerAd, this.nativeAdLayout);
        // Empties the choices container so the options view is its only child, at index 0.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        AdIconView adIconView = (AdIconView) linearLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.sponsored_label);
        Button button = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        textView.setText(this.nativeBannerAd.getAdvertiserName());
        textView3.setText(this.nativeBannerAd.getAdBodyText());
        textView2.setText(this.nativeBannerAd.getAdSocialContext());
        // INVISIBLE keeps the button's space so the layout does
        // not shift.
        button.setVisibility(this.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(this.nativeBannerAd.getAdCallToAction());
        textView4.setText(this.nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button are listed as clickable views; the media and icon views go
        // to registerViewForInteraction as their own arguments.
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button);
        this.nativeBannerAd.registerViewForInteraction(linearLayout, mediaView, adIconView, (List<View>) arrayList);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logs the code and message only; nothing is shown to the user and no retry is made.
        Log.e("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
