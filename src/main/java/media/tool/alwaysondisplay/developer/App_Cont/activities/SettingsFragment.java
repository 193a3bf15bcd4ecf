/*
 * Builds the always-on screen. onCreateView inflates the layout, binds the views, reads
 * AppSettings, styles the text, and wires the buttons and touch gestures. It then calls
 * refreshViews, which registers the battery and notification receivers that onDestroy unregisters.
 * Media controls act only through broadcasts: legacy music-service commands below API 20,
 * MEDIA_BUTTON key events from API 20 on. When GetNotiService is running and notifications or
 * music info are enabled, NotificationLoadTask collects the active notifications off the UI
 * thread. It then passes the list to updateAppList through the static instance.
 */
package media.tool.alwaysondisplay.developer.App_Cont.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import media.tool.alwaysondisplay.developer.App_Cont.classes.BackgroundHelper;
import media.tool.alwaysondisplay.developer.App_Cont.classes.ClockGestureListener;
import media.tool.alwaysondisplay.developer.App_Cont.classes.FontLoader;
import media.tool.alwaysondisplay.developer.App_Cont.services.GetNotiService;
import media.tool.alwaysondisplay.developer.App_Cont.services.NotificationCollector;
import media.tool.alwaysondisplay.developer.R;
import prefs.AppSettings;
import app.ui.AppInfo;
import app.ui.AppListAdapter;

public class SettingsFragment extends Fragment {

    /**
     * Receives every touch on the root view through GestureTouchListener.
     */
    GestureDetector gestureDetector;
    /**
     * Created in onCreateView. Any method that reads it needs onCreateView to have run first.
     */
    AppSettings settings;
    /**
     * Supplies the initial background in onCreateView and the effects that UpdateRunnable starts.
     */
    BackgroundHelper backgroundManager;

    TextView clockText;
    ListView appListView;
    TextView batteryText;
    TextView detailText;
    TextView appTitleText;
    ImageView appIconView;
    /**
     * Set by updateAppList. AppListItemClickListener indexes it by row position, so it must be the
     * same list the adapter shows.
     */
    ArrayList<AppInfo> appList;
    RelativeLayout infoPanel;
    RelativeLayout listPanel;
    TextView dateText;
    /**
     * Written only on the pre-API-20 paths of togglePlayPause.
     */
    boolean isPlaying = true;
    Button nextButton;
    Button prevButton;
    Button playPauseButton;
    AppListAdapter appListAdapter;
    TextView notificationText;
    LinearLayout backgroundLayout;
    LinearLayout notificationLayout;
    FontLoader fontLoader;
    ImageView statusIconView;
    /**
     * Registered in refreshViews for the notification-listener action and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver notificationReceiver = new DelayedRestartReceiver(SettingsFragment.this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(SettingsFragment.this);
    /**
     * Null until the first onCreateView, then the fragment whose view was created most recently.
     * NotificationLoadTask reaches the fragment through it.
     */
    public static SettingsFragment instance;
    /**
     * Read from the update thread on each tick. onDestroy clears it only for clock style 19.
     */
    boolean running = true;

    public SettingsFragment() {

    }

    // Sends a key press and release to the active media player
    private static void sendMediaKey(Activity activity, int keyCode) {
        // Players expect the full press then release.
        KeyEvent keyevent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        // Each event travels in its own MEDIA_BUTTON intent as the KEY_EVENT extra. An ordered
        // broadcast with no required permission reaches receivers one at a time, and any one of
        // them may stop it.
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.putExtra("android.intent.extra.KEY_EVENT", keyevent);
        activity.sendOrderedBroadcast(intent, null);
        keyevent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.putExtra("android.intent.extra.KEY_EVENT", keyevent);
        activity.sendOrderedBroadcast(intent, null);
    }

    public static SettingsFragment getInstance() {
        return instance;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Scans the services ActivityManager reports for GetNotiService's class name and returns on
     * the first match. getActivity() is dereferenced, so the fragment must be attached.
     */
    private boolean isServiceRunning() {
        ActivityManager activitymanager = (ActivityManager) getActivity().getSystemService("activity");
        for (ActivityManager.RunningServiceInfo info : activitymanager.getRunningServices(Integer.MAX_VALUE)) {
            if (GetNotiService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Tells whether the given package can open audio files
    public Boolean isPackageInstalled(String s) {
        // Asks PackageManager which activities can view audio content. The package matches only if
        // one of those activities belongs to it; a package with no audio viewer gives false.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("content://media/internal/audio/media"), "audio/*");
        for (ResolveInfo resolveinfo : getActivity().getPackageManager().queryIntentActivities(intent, 0)) {
            String s1 = resolveinfo.activityInfo.applicationInfo.packageName.toString();
            (new StringBuilder()).append(" installed app list =  ").append(s1);
            // Stops at the first match. A null argument throws as soon as the list has an entry.
            if (s.equals(s1)) {
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }

    public void startUpdateIfNeeded() {
        // Only clock styles 0 and 1 get the background update thread, and each call starts another
        // thread.
        if (settings.getClockStyle() == 1 || settings.getClockStyle() == 0) {
            startUpdateThread();
        }
    }

    public void updateAppList(ArrayList<AppInfo> arraylist) {
        // Two independent passes over the same list. For music info, each entry whose package can
        // open audio writes its activity name into notificationText, so the last matching entry
        // wins.
        if (settings.isMusicInfoEnabled()) {
            appList = arraylist;
            if (appList != null) {
                for (int i = 0; i < appList.size(); i++) {
                    if (isPackageInstalled(appList.get(i).getPackageName()).booleanValue()) {
                        notificationText.setText(appList.get(i).getActivityName());
                        notificationLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (settings.isNotificationEnabled()) {
            // The panels become visible even for a null list; only the adapter binding is skipped.
            appListView.setVisibility(View.VISIBLE);
            listPanel.setVisibility(View.VISIBLE);
            appList = arraylist;
            if (appList != null) {
                appListAdapter = new AppListAdapter(appList, getActivity());
                appListView.setAdapter(appListAdapter);
                appListView.setOnItemClickListener(new AppListItemClickListener(SettingsFragment.this));
            }
        }
    }

    public void updateVisibility() {
        // Style 0 hides both the info panel and the date. Other styles only show the date.
        if (settings.getClockStyle() == 0) {
            infoPanel.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
        } else {
            // The info panel keeps the visibility of its switch (refreshViews).
            dateText.setVisibility(View.VISIBLE);
        }
    }

    public void refreshViews() {
        if (settings.isCustomTextEnabled()) {
            clockText.setText(settings.getCustomText());
            float f;
            // Caps the custom text size at 70: a stored 90 becomes 70, while 40 stays 40.
            if (settings.getTextSize() >= 70) {
                f = 70;
            } else {
                f = settings.getTextSize();
            }
            clockText.setTextSize(f);
        } else {
            clockText.setText("");
        }
        // Visibility follows this setting here. updateVisibility, which runs after refreshViews in
        // onCreateView, may hide the panel again for style 0.
        if (settings.isInfoPanelEnabled())
            infoPanel.setVisibility(View.VISIBLE);
        else
            infoPanel.setVisibility(View.GONE);
        // The status icon appears only for clock style 3.
        if (settings.getClockStyle() == 3) {
            statusIconView.setVisibility(View.VISIBLE);
        } else {
            statusIconView.setVisibility(View.GONE);
        }
        // Both receivers write to views and settings, so this must run after onCreateView has
        // bound them.
        getActivity().registerReceiver(notificationReceiver, new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"));
        // BATTERY_CHANGED is a sticky broadcast, so batteryReceiver gets the current level
        // immediately on registration.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    /**
     * Saves the display as disabled before finishing the host activity. BatteryReceiver calls this
     * on low battery.
     */
    public void disableAndFinish() {
        settings.setDisplayEnabled(false);
        getActivity().finish();
    }

    /**
     * Reads the active notifications from the running GetNotiService.
     */
    public StatusBarNotification[] getActiveNotifications() {
        // Uses the service's static instance, so this throws if GetNotiService has no instance
        // yet. A null result becomes an empty array so callers can loop without checking.
        StatusBarNotification notifications[] = GetNotiService.instance.getActiveNotifications();
        if (notifications == null) {
            notifications = new StatusBarNotification[0];
        }
        return notifications;
    }

    /**
     * Does nothing unless audio is playing. Below API 20 it broadcasts the music-service next
     * command; otherwise it sends a press and release of the next-track key.
     */
    public void nextTrack() {
        if (!((AudioManager) getActivity().getSystemService("audio")).isMusicActive()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT < 20) {
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "next");
            getActivity().sendBroadcast(intent);
            return;
        } else {
            sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_NEXT);
            return;
        }
    }

    public void togglePlayPause() {
        // Playing audio is paused and the icon switches to play; otherwise play is requested and
        // the icon switches to pause. The icon changes at once, without waiting for the player to
        // respond.
        if (((AudioManager) getActivity().getSystemService("audio")).isMusicActive()) {
            if (android.os.Build.VERSION.SDK_INT < 20) {
                Intent intent = new Intent("com.android.music.musicservicecommand");
                intent.putExtra("command", "pause");
                isPlaying = false;
                getActivity().sendBroadcast(intent);
            } else {
                sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PAUSE);
            }
            playPauseButton.setBackgroundResource(R.drawable.ic_play);
        } else {
            if (android.os.Build.VERSION.SDK_INT < 20) {
                Intent playIntent = new Intent("com.android.music.musicservicecommand");
                playIntent.putExtra("command", "play");
                isPlaying = true;
                getActivity().sendBroadcast(playIntent);
            } else {
                sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PLAY);
            }
            playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        }
    }

    /**
     * Shows pause while audio is active and play otherwise, matching the action togglePlayPause
     * would take next.
     */
    public void updatePlayIcon() {
        if (((AudioManager) getActivity().getSystemService("audio")).isMusicActive()) {
            playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        } else {
            playPauseButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    /**
     * Uses the same playing-audio guard and API split as nextTrack, with the previous command or
     * key.
     */
    public void previousTrack() {
        if (!((AudioManager) getActivity().getSystemService("audio")).isMusicActive()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT < 20) {
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "previous");
            getActivity().sendBroadcast(intent);
            return;
        } else {
            sendMediaKey(getActivity(), KeyEvent.KEYCODE_MEDIA_PREVIOUS);
            return;
        }
    }

    /**
     * Each call starts a separate thread, and all of them stop on the same running flag.
     */
    public void startUpdateThread() {
        (new Thread(new PeriodicUpdateRunnable(SettingsFragment.this))).start();
    }

    public void updateDateText() {
        // Uses the default locale. The result looks like "Mon,05 March": weekday abbreviation, a
        // comma with no space, then day and full month.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd MMMM");
        String s = simpledateformat.format(Calendar.getInstance().getTime());
        simpledateformat = new SimpleDateFormat("EE");
        String s1 = simpledateformat.format(new Date());
        dateText.setText((new StringBuilder()).append(s1).append(",").append(s).toString());
        // Loads the date font from the assets on every call. A failure here is caught in
        // onCreateView.
        dateText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "date_font.otf"));
        // Runs after refreshViews in onCreateView, so style 0 ends with the info panel hidden.
        updateVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_settings, viewgroup, false);
        // Set first so that NotificationLoadTask, started below, finds this fragment.
        instance = this;
        backgroundManager = new BackgroundHelper();
        fontLoader = new FontLoader();
        gestureDetector = new GestureDetector(getActivity(), new ClockGestureListener(getActivity()));
        backgroundLayout = (LinearLayout) view.findViewById(R.id.background_layout);
        infoPanel = (RelativeLayout) view.findViewById(R.id.info_panel);
        appIconView = (ImageView) view.findViewById(R.id.app_icon);
        appTitleText = (TextView) view.findViewById(R.id.app_title);
        detailText = (TextView) view.findViewById(R.id.detail_text);
        dateText = (TextView) view.findViewById(R.id.date_text);
        listPanel = (RelativeLayout) view.findViewById(R.id.list_panel);
        appListView = (ListView) view.findViewById(R.id.app_list);
        batteryText = (TextView) view.findViewById(R.id.battery_text);
        // Must exist before the background, fonts, colors, update check and refreshViews below
        // read it.
        settings = new AppSettings(getActivity());
        backgroundManager.applyBackground(settings.getClockStyle(), backgroundLayout, getActivity());
        clockText = (TextView) view.findViewById(R.id.memo_text);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        prevButton = (Button) view.findViewById(R.id.btn_prev);
        playPauseButton = (Button) view.findViewById(R.id.btn_play_pause);
        notificationText = (TextView) view.findViewById(R.id.notification_text);
        notificationLayout = (LinearLayout) view.findViewById(R.id.notification_layout);
        statusIconView = (ImageView) view.findViewById(R.id.status_icon);
        nextButton.setOnClickListener(new NextClickListener(SettingsFragment.this));
        prevButton.setOnClickListener(new PreviousClickListener(SettingsFragment.this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener(SettingsFragment.this));
        // Clock text and battery text share the stored font and color.
        clockText.setTypeface(fontLoader.loadFont(getActivity(), settings.getFontIndex()));
        batteryText.setTypeface(fontLoader.loadFont(getActivity(), settings.getFontIndex()));
        clockText.setTextColor(settings.getColor());
        batteryText.setTextColor(settings.getColor());
        // Runs before refreshViews, so the receivers are registered after the update thread
        // starts.
        startUpdateIfNeeded();
        refreshViews();
        // A failure in date or play-icon setup is caught, so the view is still returned.
        try {
            updateDateText();
            updatePlayIcon();
        } catch (Exception exception) {
            (new StringBuilder()).append(" play_music exception = r = ").append(exception);
        }

        view.setOnTouchListener(new GestureTouchListener(SettingsFragment.this));
        try {
            // The service check and the task launch share one catch, so a failure leaves the
            // screen without the list instead of failing the view.
            if (isServiceRunning()) {
                if (settings.isNotificationEnabled() || settings.isMusicInfoEnabled()) {
                    // Throws when the service has no instance yet, which skips the loading
                    GetNotiService.instance.getClass();
                    // The task collects notifications in the background, then passes the list to
                    // updateAppList when it finishes.
                    try {
                        (new NotificationLoadTask()).execute(new Void[0]);
                    } catch (Exception taskException) {
                        Log.e("tk", (new StringBuilder()).append("------exeption-----").append(taskException).toString());
                    }
                }
            }
        } catch (Exception serviceException) {
            (new StringBuilder()).append("OverlayFragment onBroadcast error = ").append(serviceException);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (settings.getClockStyle() == 19) {
            running = false;
        }
        // Pairs with the registrations in refreshViews. getActivity() must still be non-null here.
        getActivity().unregisterReceiver(notificationReceiver);
        getActivity().unregisterReceiver(batteryReceiver);
    }

    /**
     * Loads active notifications into the shared static GetNotiService.notifications list.
     * onPreExecute clears GetNotiService.running, doInBackground fills a fresh list, and
     * onPostExecute sets running again and hands the list to the current fragment.
     */
    public class NotificationLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so updateAppList may touch views. Any error it throws is
            // ignored.
            GetNotiService.running = true;
            if (SettingsFragment.getInstance() != null)
                try {
                    SettingsFragment.getInstance().updateAppList(GetNotiService.notifications);
                } catch (Exception exception) {
                }
        }

        @Override
        protected void onPreExecute() {
            GetNotiService.running = false;
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void params[]) {
            NotificationCollector notificationcollector = new NotificationCollector();
            // Assigned before collecting, so earlier results are dropped even if collection then
            // fails.
            GetNotiService.notifications = new ArrayList();
            try {
                // Collection needs API 18; below that the list stays empty.
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    try {
                        // The catch sits outside the loop, so one failing notification skips all
                        // the ones after it.
                        for (StatusBarNotification statusbarnotification : getActiveNotifications()) {
                            notificationcollector.collectNotification(getActivity(), statusbarnotification, GetNotiService.notifications);
                        }
                    } catch (Exception exception) {
                        Log.e("tk", (new StringBuilder()).append("------exeption-----").append(exception).toString());
                    }
                }
            } catch (Exception outerException) {
            }
            return null;
        }
    }
}
