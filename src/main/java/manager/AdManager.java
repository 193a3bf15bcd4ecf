package manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import model.AdItem;

/**
 * Fetches the splash JSON ({"ac_link", "privacy_link", "data": [{"name", "link"}]}) and keeps
 * the last answer as "splash_json" for offline use.
 */
public class AdManager {

    public interface AdLoadCallback {
        void onAdsLoaded(ArrayList<AdItem> ads, boolean interstitial);
    }

    /**
     * The context is also the callback. The fetch runs on its own thread; the answer (null on any
     * failure) comes back on the main thread.
     */
    public void loadAd(final Context context, final String address, final boolean interstitial) {
        // The cast comes before the thread starts, so a context that is not an AdLoadCallback
        // throws here, in the caller.
        final AdLoadCallback callback = (AdLoadCallback) context;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AdItem> items = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder json = new StringBuilder();
                    String line;
                    // readLine drops the line breaks, which the JSON does not need.
                    while ((line = reader.readLine()) != null) {
                        json.append(line);
                    }
                    reader.close();
                    connection.disconnect();
                    // The raw body is stored before it is parsed, so even an answer without "data"
                    // replaces the cached one.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("splash_json", json.toString()).apply();
                    items = parseAds(new JSONObject(json.toString()).getJSONArray("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<AdItem> result = items;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdsLoaded(result, interstitial);
                    }
                });
            }
        }).start();
    }

    /**
     * A missing name or link becomes an empty string. An empty array gives an empty list, not
     * null, so callers can tell no ads from a failed load.
     */
    public ArrayList<AdItem> parseAds(JSONArray jSONArray) throws JSONException {
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject item = jSONArray.getJSONObject(i);
            items.add(new AdItem(item.optString("name"), item.optString("link")));
        }
        return items;
    }
}
