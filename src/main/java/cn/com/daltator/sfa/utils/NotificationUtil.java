/*
 * Builds and posts status bar notifications on the default_channel_id channel. getSimpleNotify
 * opens a caller-supplied activity intent on tap, while getClickNotify broadcasts CLICK_ACTION
 * with view and url extras to BMNotificationReceiver. showNotification posts either kind through
 * the NotificationManager. Each of these takes a fresh value from the shared TYPE_NORMAL counter,
 * so showSimpleNotify uses two values: with the counter at 10000, the content intent gets request
 * code 10000, the notification id is 10001, and the counter ends at 10002.
 */
package cn.com.daltator.sfa.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.utils.service.BMNotificationReceiver;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;

/**
 * 系统通知栏
 */
public class NotificationUtil {

    // 通知点击相关的action与参数名
    public static final String CLICK_ACTION = "click_action";
    public final static String CLICK_URL = "url";
    public final static String CLICK_VIEW = "view";

    /**
     * One counter serves notification ids and the request codes of the click intents (activity
     * and broadcast). It grows on every use, so each notification and click intent gets a new
     * value and earlier notifications are not replaced.
     */
    private static int TYPE_NORMAL = 10000;

    public static void showSimpleNotify(Context context, String title, String content, Intent intent) {
        Notification notification = getSimpleNotify(context, title, content, intent);
        showNotification(context, notification);
    }

    public static Notification getSimpleNotify(Context context, String title, String content, Intent intent) {
        // The channel id is passed as is; on Android 8.0 and later, a channel with this id must
        // exist for the notification to appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_id");
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setShowWhen(true);
        // Auto-cancel removes the notification from the tray once it is tapped.
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon));
        // A new request code per notification keeps each PendingIntent separate, so the extras of
        // notifications already shown are not replaced by newer ones.
        builder.setContentIntent(PendingIntent.getActivity(context, TYPE_NORMAL++, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        builder.setDefaults(Notification.DEFAULT_ALL);
        return builder.build();
    }

    public static Notification getClickNotify(Context context, String title, String content, String view, String url) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_id");
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.icon));
        // 点击
        Intent intent = new Intent(context, BMNotificationReceiver.class);
        intent.setAction(CLICK_ACTION);
        intent.putExtra(CLICK_VIEW, view);
        intent.putExtra(CLICK_URL, url);
        // FLAG_ONE_SHOT lets this broadcast intent fire only once; the receiver reads the extras
        // under CLICK_VIEW and CLICK_URL.
        builder.setContentIntent(PendingIntent.getBroadcast(context, TYPE_NORMAL++, intent, PendingIntent.FLAG_ONE_SHOT));
        builder.setDefaults(Notification.DEFAULT_ALL);
        return builder.build();
    }

    public static void showNotification(Context context, Notification notification, int id) {
        // A null notification is ignored and nothing is posted.
        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, notification);
        }
    }

    public static void showNotification(Context context, Notification notification) {
        // The generated id is not returned, so callers that must update or cancel the notification
        // later need the three-argument overload with their own id.
        showNotification(context, notification, TYPE_NORMAL++);
    }
}
