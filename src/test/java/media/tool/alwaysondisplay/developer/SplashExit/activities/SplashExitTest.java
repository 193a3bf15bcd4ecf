package media.tool.alwaysondisplay.developer.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import adapter.AdAdapter;
import config.AppConfig;
import media.tool.alwaysondisplay.developer.App_Cont.activities.FirstActivity;
import media.tool.alwaysondisplay.developer.App_Cont.activities.GuideActivity;
import media.tool.alwaysondisplay.developer.R;
import model.AdItem;
import prefs.AppSettings;

/**
 * Robolectric tests for the splash screens, the second splash's buttons and links, and the exit
 * prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {
    private static final String STORE = "market://details?id=media.tool.alwaysondisplay.developer";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // AppConfig is static, so it is reset here so that each test starts with no links and no
        // ads.
        AppConfig.acLink = null;
        AppConfig.privacyLink = null;
        AppConfig.nativeAds = new ArrayList<>();
        AppConfig.interstitialAds = new ArrayList<>();
    }

    private void offline() {
        // A null active network reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private SecondSplashActivity second() {
        return Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
    }

    /**
     * Returns the activity started by the click, or null if the click only showed a toast.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> c, Intent intent) {
        assertEquals(c.getName(), intent.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendConnectivityChange(String json) {
        // The cached JSON must be stored before the broadcast because the receiver reads it from
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("splash_json", json).apply();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void splashHandsOverToFirstSplashThenSecondSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash waits 3 s before handing over, so nothing starts until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpens(FirstSplashActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the content root is the control that moves on to the second splash.
        root.getChildAt(1).performClick();
        assertOpens(SecondSplashActivity.class, shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());
    }

    @Test
    public void startOpensGuideOnFirstRunElseFirstActivity() {
        SecondSplashActivity activity = second();
        // A fresh install counts as a first run and opens the guide. Once the first-run flag is
        // cleared, FirstActivity opens instead.
        assertOpens(GuideActivity.class, click(activity, R.id.imgWeather));
        new AppSettings(context).setFirstRun(false);
        assertOpens(FirstActivity.class, click(activity, R.id.imgWeather));
    }

    @Test
    public void privacyOpensWebActivityWhenOnlineWithLinkElseToast() {
        SecondSplashActivity activity = second();
        // With no privacy link the tap starts nothing and shows a toast instead.
        assertNull(click(activity, R.id.imgContacts));
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        AppConfig.privacyLink = "https://x.io/privacy";
        Intent intent = click(activity, R.id.imgContacts);
        assertOpens(WebActivity.class, intent);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConfig.privacyLink, shadowOf(webView).getLastLoadedUrl());
        // A link that no installed app can open is taken and dropped.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "nosuchapp:page"));
    }

    @Test
    public void rateOpensStorePage() {
        assertEquals(STORE, click(second(), R.id.imgMail).getDataString());
    }

    @Test
    public void shareSendsLauncherIconThroughFileProviderWithStoreLink() {
        Intent chooser = click(second(), R.id.imgShare);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=media.tool.alwaysondisplay.developer", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("media.tool.alwaysondisplay.developer.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void watchAdOpensStoredLinkElseToast() {
        SecondSplashActivity activity = second();
        assertNull(click(activity, R.id.btnWatchAd));
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        AppConfig.acLink = "https://x.io/apps";
        assertEquals(AppConfig.acLink, click(activity, R.id.btnWatchAd).getDataString());
    }

    @Test
    public void networkChangeOfflineFillsLinksAndListFromCachedJson() {
        offline();
        SecondSplashActivity activity = second();
        sendConnectivityChange("{\"ac_link\":\"https://x.io/apps\",\"privacy_link\":\"https://x.io/p\","
                + "\"data\":[{\"name\":\"A\",\"link\":\"https://x.io/a\"},{\"name\":\"B\",\"link\":\"https://x.io/b\"}]}");
        assertEquals("https://x.io/apps", AppConfig.acLink);
        assertEquals("https://x.io/p", AppConfig.privacyLink);
        RecyclerView list = activity.findViewById(R.id.rvAdItems);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void itemTapOpensItsLink() {
        SecondSplashActivity activity = second();
        ArrayList<AdItem> items = new ArrayList<>();
        items.add(new AdItem("A", "https://x.io/a"));
        RecyclerView.Adapter adapter = new AdAdapter(activity, items);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) activity.findViewById(R.id.rvAdItems), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertEquals("https://x.io/a", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensExitActivityWhoseRatePromptStoresIsRatedAndOpensStore() {
        // isRated is unset, so back shows the rate prompt first.
        ExitActivity exit = openExit(second());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isRated", false));
        assertEquals(STORE, shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void confirmingExitClosesExitActivityAndSecondSplash() {
        // Once rated, back goes straight to the exit confirmation.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isRated", true).apply();
        SecondSplashActivity activity = second();
        ExitActivity exit = openExit(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitYes).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // The exit screen's RESULT_OK is delivered back to the second splash, which must then
        // finish too.
        shadowOf(activity).receiveResult(new Intent(activity, ExitActivity.class), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    private ExitActivity openExit(SecondSplashActivity activity) {
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertOpens(ExitActivity.class, intent);
        return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
    }

    // Rules and branches

    @Test
    public void laterShowsConfirmAndStayReturnsWithoutResult() {
        ExitActivity exit = openExit(second());
        // Later leads to the confirmation. No ends the exit screen with RESULT_CANCELED, so the
        // second splash stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLater).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnExitNo).performClick();
        idle();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(exit).getResultCode());
    }

    @Test
    public void cachedJsonWithEmptyLinksOrNoDataKeepsCurrentValues() {
        offline();
        AppConfig.acLink = "https://x.io/kept";
        SecondSplashActivity activity = second();
        // An empty ac_link leaves the current value in place. JSON with no data sets no adapter at
        // all.
        sendConnectivityChange("{\"ac_link\":\"\"}");
        assertEquals("https://x.io/kept", AppConfig.acLink);
        assertNull(((RecyclerView) activity.findViewById(R.id.rvAdItems)).getAdapter());
    }

    @Test
    public void onlineRefreshShowsCachedAdsThenFailedFetchLeavesEmptyList() throws Exception {
        ArrayList<AdItem> cached = new ArrayList<>();
        cached.add(new AdItem("A", "https://x.io/a"));
        AppConfig.nativeAds = cached;
        SecondSplashActivity activity = second();
        // Cached ads are shown at once, before the fetch returns.
        activity.refreshAds();
        RecyclerView list = activity.findViewById(R.id.rvAdItems);
        assertEquals(1, list.getAdapter().getItemCount());
        // The hidden address is no URL: the fetch fails and the callback gets null.
        for (int i = 0; i < 250 && AppConfig.nativeAds == cached; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
