/*
 * Turns one posted notification into an AppInfo entry and inserts it at the head of a list the
 * caller owns, so the newest entry comes first. The entry holds the package name, the ticker text
 * as title, the body text, and an icon as PNG bytes. collectNotification gathers these pieces and
 * hands them to addNotification, which writes into notificationList. Only collectNotification sets
 * that field, so addNotification needs it to have run first. The text, message and largeIconBytes
 * fields are overwritten on each call.
 */
package media.tool.alwaysondisplay.developer.App_Cont.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.ui.AppInfo;

public class NotificationCollector {
    String text;
    String message;
    private byte[] largeIconBytes;
    public ArrayList<AppInfo> notificationList;

    /**
     * Builds the entry and prepends it to the given list, which it keeps as notificationList.
     */
    public void collectNotification(Context context, StatusBarNotification statusBarNotification, ArrayList<AppInfo> list) {
        byte[] smallIconBytes = new byte[0];
        notificationList = list;
        String packageName = statusBarNotification.getPackageName();
        new StringBuilder().append("notiiiiiii  Receiver = statusBarNotification = ").append(packageName);
        String title;
        if (statusBarNotification.getNotification().tickerText != null) {
            title = statusBarNotification.getNotification().tickerText.toString();
            new StringBuilder().append("notiiiiiii  Name = ").append(title);
        } else {
            title = "";
        }
        // Resetting on each call stops a previous notification's large icon from being reused for
        // one that has none.
        this.largeIconBytes = null;
        Context packageContext = null;
        try {
            // If the package is not found, packageContext stays null and there is no small icon.
            packageContext = context.createPackageContext(statusBarNotification.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The small icon is a resource id inside the posting app, so it is resolved through that
        // app's package context.
        Drawable drawable = packageContext != null ? packageContext.getResources().getDrawable(statusBarNotification.getNotification().icon) : null;
        // A missing EXTRA_TEXT gives "".
        Object extraText = statusBarNotification.getNotification().extras.get(android.app.Notification.EXTRA_TEXT);
        text = extraText != null ? extraText.toString() : "";
        message = text;
        if (statusBarNotification.getNotification().largeIcon != null) {
            Bitmap bitmap = statusBarNotification.getNotification().largeIcon;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            this.largeIconBytes = byteArrayOutputStream.toByteArray();
            new StringBuilder().append("New Notification bArr = ").append(this.largeIconBytes);
        } else {
            try {
                Bitmap bitmap2;
                if (drawable instanceof BitmapDrawable) {
                    bitmap2 = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    // Non-bitmap drawables are drawn onto an ARGB_8888 bitmap of their intrinsic
                    // size. A drawable with no intrinsic size reports -1, createBitmap throws, and
                    // the catch leaves the icon empty.
                    bitmap2 = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap2);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                bitmap2.compress(Bitmap.CompressFormat.PNG, 5, byteArrayOutputStream2);
                smallIconBytes = byteArrayOutputStream2.toByteArray();
            } catch (Exception e) {
                // Any failure leaves smallIconBytes as the zero-length array set at the start,
                // never null.
                e.printStackTrace();
            }
        }
        // Each notification adds one entry, with the large icon if it has one, else the small icon.
        byte[] iconBytes = this.largeIconBytes != null ? this.largeIconBytes : smallIconBytes;
        addNotification(context, title, this.message, iconBytes, packageName);
    }

    public void addNotification(Context context, String title, String text, byte[] icon, String packageName) {
        AppInfo appInfo = new AppInfo();
        new StringBuilder().append("Name = ").append(title);
        new StringBuilder().append("Text = ").append(text);
        new StringBuilder().append("package name = ").append(packageName);
        new StringBuilder().append("byte array  = ").append(icon);
        appInfo.setPackageName(packageName);
        appInfo.setTitle(title);
        // The body text is stored through setActivityName, so readers of AppInfo find it there.
        appInfo.setActivityName(text);
        appInfo.setIcon(icon);
        new StringBuilder().append("Name after trim  = ").append(title);
        // Index 0 puts each new entry before older ones; entries from repeated posts are not
        // merged.
        this.notificationList.add(0, appInfo);
    }
}
