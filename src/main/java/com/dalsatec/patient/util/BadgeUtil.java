package com.dalsatec.patient.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Launcher icon badge. MIUI takes the count from a notification's extraNotification, set by
 * reflection; a count of 0 cancels that notification, which clears the badge.
 */
public class BadgeUtil {

    private static final String TAG = "BadgeUtil";
    private static final String CHANNEL_ID = "app_badge";
    private static final int NOTIFICATION_ID = 0x0BAD9E;

    private BadgeUtil() {
    }

    /**
     * Shows count on the app icon of a Xiaomi launcher, or clears it when count is 0 or less.
     * Elsewhere the MIUI field is missing and only the plain notification is posted.
     */
    public static void setAppIconBadge4Xiaomi(int count) {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setAutoCancel(true)
                .build();
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            Log.d(TAG, "no MIUI badge support: " + e);
        }
        manager.notify(NOTIFICATION_ID, notification);
    }
}
