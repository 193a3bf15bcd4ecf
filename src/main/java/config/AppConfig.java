package config;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import model.AdItem;

/**
 * Links and ad lists shared by the splash screens. They live for the process.
 */
public class AppConfig {
    /**
     * Links and lists are static fields; the instance itself holds nothing.
     */
    private static AppConfig instance;
    public static String acLink;
    public static String privacyLink;
    public static ArrayList<AdItem> nativeAds = new ArrayList<>();
    public static ArrayList<AdItem> interstitialAds = new ArrayList<>();

    /**
     * The context is not used.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Returns "" when the key was never stored.
     */
    public static String readPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static boolean isNetworkAvailable(Context context) {
        // No active network gives null, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Always the bold default typeface; the context is not used.
     */
    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }
}
