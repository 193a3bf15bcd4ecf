/*
 * Full-screen promotion screen that shows ad items in one horizontal row and offers buttons for
 * privacy, store, sharing, an ac link and the app's own main flow. Ad items reach setAdItems in
 * two ways: from AdManager through onAdsLoaded, or, when offline, from the cached splash_json
 * preference that loadSplashConfig parses. The static AppConfig.nativeAds and interstitialAds
 * lists serve as a cache between loads, and refreshAds chooses which path to use. BACK opens
 * ExitActivity for a result, and a confirmed exit finishes this screen as well. A
 * NetworkChangeReceiver is registered only between onResume and onPause.
 */
package media.tool.alwaysondisplay.developer.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import media.tool.alwaysondisplay.developer.R;
import media.tool.alwaysondisplay.developer.App_Cont.activities.FirstActivity;
import media.tool.alwaysondisplay.developer.App_Cont.activities.GuideActivity;
import media.tool.alwaysondisplay.developer.SplashExit.Receiver.NetworkChangeReceiver;

import adapter.AdAdapter;
import config.AppConfig;
import decoder.AdUnitDecoder;
import manager.AdManager;
import model.AdItem;
import prefs.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdLoadCallback to receive parsed ad lists, and OnClickListener to route the screen's
 * buttons by view id.
 */
public class SecondSplashActivity extends AppCompatActivity  implements AdManager.AdLoadCallback, View.OnClickListener {




    private TextView title;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    private AdAdapter adapter;
    /**
     * A new receiver is created in every onResume and unregistered in onPause.
     */
    private NetworkChangeReceiver networkReceiver;

    private AdManager adManager;
    private Uri shareUri;
    private AppConfig cf;

    /**
     * Rebuilds the ad row from the JSON cached under splash_json, without a network call. An empty
     * or absent preference does nothing. A non-empty ac_link or privacy_link overwrites the static
     * AppConfig link, so a blank value keeps the earlier one. A missing or malformed data array
     * throws JSONException after the links have already been applied, and the exception is only
     * printed. An empty array leaves the row as it was.
     */
    private void loadSplashConfig() {
        AppConfig appConfig = this.cf;
        String readPref = AppConfig.readPref(this, "splash_json");
        if (!TextUtils.isEmpty(readPref)) {
            try {
                JSONObject jSONObject = new JSONObject(readPref);
                if (!(jSONObject.optString("ac_link") == null || TextUtils.isEmpty(jSONObject.optString("ac_link")))) {
                    AppConfig.acLink = jSONObject.optString("ac_link");
                }
                if (!(jSONObject.optString("privacy_link") == null || TextUtils.isEmpty(jSONObject.optString("privacy_link")))) {
                    AppConfig.privacyLink = jSONObject.optString("privacy_link");
                }
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() != 0) {
                    new ArrayList<>();
                    setAdItems(this.adManager.parseAds(jSONArray));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shuffles the list in place, so a shared list passed in, such as AppConfig.nativeAds, is
     * reordered too. It then shows the row and installs a fresh adapter over that same list.
     */
    private void setAdItems(ArrayList<AdItem> arrayList) {
        Collections.shuffle(arrayList);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.adapter = new AdAdapter(this, arrayList);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Opens AppConfig.acLink in any app that handles VIEW. A null or empty link shows a long
     * toast, and any exception from parsing or starting the activity shows the same toast.
     */
    private void openAcLink() {
        Toast makeText;
        try {
            if (AppConfig.acLink == null || AppConfig.acLink.equals("")) {
                makeText = Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG);
                makeText.show();
                return;
            }
            Uri parse = Uri.parse(AppConfig.acLink);
            startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (Exception e) {
            makeText = Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG);
            makeText.show();
            return;
        }
    }

    private void loadNativeAd() {
        // The last argument to loadAd is false here and true in loadInterstitialAd, which
        // separates the two kinds of request.
        this.adManager.loadAd(this, AdUnitDecoder.decode("59AA6469C242B71DD8C5967B6D391D58DAD88FDFC1E8E413EE4E03B3B182E3A978AB9C1D562F63224993331EBCA508B2"), false);
    }

    private void loadInterstitialAd() {
        this.adManager.loadAd(this, AdUnitDecoder.decode("59AA6469C242B71DD8C5967B6D391D584F176E94DE742A68124E4A95FD3A341D9DD2D53AC0D5C36EDC2404BD25A9D163"), true);
    }

    /**
     * Span count 1 with horizontal orientation gives a single scrolling row.
     */
    private void initRecyclerView() {
        this.recyclerView = findViewById(R.id.rvAdItems);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
    }

    /**
     * Writes the launcher icon to the external cache as image.png, overwriting any earlier copy,
     * then shares it together with the store link. A write failure closes the file and is rethrown
     * unchecked.
     */
    private void shareImage() {
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
        File file = new File(getExternalCacheDir() + "/image.png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            decodeResource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + getPackageName());
        // From API 23 the file is shared as a FileProvider content URI, whose authority
        // packageName + ".provider" must match a provider declared in the manifest; older versions
        // use a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(this, getPackageName() + ".provider", file) : Uri.fromFile(file);
        this.shareUri = uri;
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onAdsLoaded(ArrayList<AdItem> arrayList, boolean interstitial) {
        if (interstitial) {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            AppConfig.interstitialAds = arrayList;
        } else {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            AppConfig.nativeAds = arrayList;
            setAdItems(AppConfig.nativeAds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches onBackPressed. A RESULT_OK from ExitActivity closes this
        // screen and passes the result upward.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // BACK never closes this screen directly; it only opens ExitActivity.
        startActivityForResult(new Intent(this, ExitActivity.class), 3);
    }

    /**
     * Dispatches on view id, and appemoji does nothing. btnWatchAd opens the ac link only when a
     * network is available. imgContacts opens WebActivity only with a network and a non-null
     * privacyLink. Otherwise both fall through to the toast shown at the end. imgMail opens the
     * store page and imgShare shares the icon. imgWeather starts GuideActivity on first run and
     * FirstActivity after that. Unknown ids return silently.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.appemoji) {
            Toast makeText;
            if (id != R.id.btnWatchAd) {
                Intent intent;
                switch (id) {
                    case R.id.imgContacts:
                        if (AppConfig.isNetworkAvailable(this) && AppConfig.privacyLink != null) {
                            intent = new Intent(this, WebActivity.class);
                            startActivity(intent);
                            return;
                        }
                        makeText = Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT);
                        // Leaves the switch to reach the shared makeText.show() after the if/else
                        // chain.
                        break;
                    case R.id.imgMail:
                        openMarket();
                        return;
                    case R.id.imgShare:
                        shareImage();
                        return;
                    case R.id.imgWeather:
                        AppSettings appSettings = new AppSettings(this);
                        if (appSettings.isFirstRun().booleanValue()) {
                            intent = new Intent(this, GuideActivity.class);
                        } else {
                            intent = new Intent(this, FirstActivity.class);
                        }
                        startActivity(intent);
                        return;
                    default:
                        return;
                }
            } else if (AppConfig.isNetworkAvailable(this)) {
                openAcLink();
                return;
            } else {
                makeText = Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT);
            }
            makeText.show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must come before setContentView, which sits below it; called after
        // content is set, it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.second_splash_screen_activity);
        this.adManager = new AdManager();
        this.cf = AppConfig.getInstance(this);
        int i = FirstSplashActivity.splashPage;
        this.title =  findViewById(R.id.tv_title);
        this.title.setTypeface(AppConfig.getTypeface(this));
        // onCreate loads no ads; the row is filled only when setAdItems runs later, through
        // onAdsLoaded, refreshAds or loadSplashConfig.
        initRecyclerView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Because each resume creates a new receiver, the
        // one unregistered here is the one registered most recently.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.networkReceiver = new NetworkChangeReceiver(this);
        // The receiver is given this activity and listens for connectivity-change broadcasts while
        // the screen is in front.
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Opens the store page through the market: scheme. When no app handles it, the
     * ActivityNotFoundException is caught and a long toast is shown instead.
     */
    public void openMarket() {
        Uri parse = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Online, it starts a native load and starts an interstitial load only if none are cached,
     * then shows the cached native ads or requests more. Offline, it falls back to the cached
     * splash JSON. For example, with 3 cached native ads and no interstitials, it loads native,
     * loads interstitial, then shows the 3 cached items in shuffled order.
     */
    public void refreshAds() {
        if (AppConfig.isNetworkAvailable(this)) {
            loadNativeAd();
            if (AppConfig.interstitialAds.size() <= 0) {
                loadInterstitialAd();
            }
            if (AppConfig.nativeAds.size() > 0) {
                setAdItems(AppConfig.nativeAds);
            } else {
                loadNativeAd();
            }
        } else {
            loadSplashConfig();

        }
    }


}
