/*
 * Listens to the system's notification stream and turns each post or removal into a "list" command
 * broadcast on a private action. An inner receiver on that same action carries out cancel commands
 * against the active notifications. onCreate publishes the static instance, registers the receiver
 * and writes ENABLE_NOTI as true in the GLANCE_PLUS preferences. onDestroy unregisters the
 * receiver and writes false, so the flag tracks whether the listener is alive. The receiver
 * ignores "list" itself, which leaves that command to other listeners of the action.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import app.ui.AppInfo;

public class GetNotiService extends NotificationListenerService {
    public static boolean running = true;

  public static ArrayList<AppInfo> notifications;

  private CommandReceiver commandReceiver;
  public static GetNotiService instance;

  private Context appContext;
  private SharedPreferences prefs;

  private void saveNotiEnabled(boolean enabled) {
    // commit writes synchronously, so the flag is stored before onCreate or onDestroy continues;
    // its boolean result is ignored.
    this.prefs = getSharedPreferences("GLANCE_PLUS", MODE_PRIVATE);
    SharedPreferences.Editor edit = this.prefs.edit();
    edit.putBoolean("ENABLE_NOTI", enabled);
    edit.commit();
  }

  public void onCreate() {
    this.appContext = getApplicationContext();
    this.commandReceiver = new CommandReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
    instance = this;
    // From API 33 a runtime receiver must declare its export state, and this one is registered as
    // not exported. Before 33 the app's own signature permission keeps other apps' broadcasts out.
    if (Build.VERSION.SDK_INT >= 33) {
      registerReceiver(this.commandReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(this.commandReceiver, intentFilter, getPackageName() + ".NOTI_COMMAND", null);
    }
    saveNotiEnabled(true);
    super.onCreate();
  }

  public void onDestroy() {
    // The receiver was registered in onCreate, so it is released before the service goes away and
    // the flag drops to false.
    unregisterReceiver(this.commandReceiver);
    saveNotiEnabled(false);
    super.onDestroy();
  }

  public void onNotificationPosted(StatusBarNotification statusBarNotification) {
    // Posts and removals send the same command, so listeners learn only that the list changed, not
    // which notification did.
    Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
    intent.putExtra("command", "list");
    sendBroadcast(intent);
    super.onNotificationPosted(statusBarNotification);
  }

  public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
    intent.putExtra("command", "list");
    sendBroadcast(intent);
    super.onNotificationRemoved(statusBarNotification);
  }

  public void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
    // Ranking changes send no broadcast, and the string built below is discarded.
    super.onNotificationRankingUpdate(rankingMap);
    new StringBuilder().append("onNotification Ranked Update").append(rankingMap);
  }

  class CommandReceiver extends BroadcastReceiver {
    CommandReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
      try {
        if (intent.getStringExtra("command") == null) {
          return;
        }
        if (intent.getStringExtra("command").equalsIgnoreCase("clearnoti")) {
          String packageName = intent.getStringExtra("packagerNoti");
          String tag = intent.getStringExtra("tagNoti");
          // Below API 21 a notification is cancelled by package, tag and numeric id, so
          // "idNotyRemove" must parse as an int. From 21 the same extra is used as a key.
          if (Build.VERSION.SDK_INT < 21) {
            // A non-numeric id throws NumberFormatException, which the catch below swallows, so
            // nothing is cancelled.
            GetNotiService.this.cancelNotification(packageName, tag, Integer.parseInt(intent.getStringExtra("idNotyRemove")));
            return;
          }
          GetNotiService.this.cancelNotification(intent.getStringExtra("idNotyRemove"));
          new StringBuilder().append("New Notification Service packNoty =  ").append(packageName);
        } else if (!intent.getStringExtra("command").equalsIgnoreCase("list")
                && intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")) {
          GetNotiService.this.cancelAllNotifications();
        }
      } catch (Exception e) {
      }
    }
  }
}
