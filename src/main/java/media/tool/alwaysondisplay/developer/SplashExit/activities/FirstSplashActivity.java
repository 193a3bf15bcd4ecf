package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import media.tool.alwaysondisplay.developer.R;

/**
 * First splash page with a Facebook native ad; its button goes on to SecondSplashActivity.
 */
public class FirstSplashActivity extends AppCompatActivity {
    /**
     * Not read or written by this class.
     */
    public static int splashPage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.first_splash_activity);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native_id));
        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd, nativeAdLayout, this));
        // The listener is set before loadAd(), so it is in place when the load result arrives.
        nativeAd.loadAd();
    }

    /**
     * The public (View) signature is the one an android:onClick layout attribute needs.
     */
    public void openSecondSplash(View view) {
        startActivity(new Intent(this, SecondSplashActivity.class));
        // finish() drops this page, so Back from SecondSplashActivity does not return here.
        finish();
    }
}
