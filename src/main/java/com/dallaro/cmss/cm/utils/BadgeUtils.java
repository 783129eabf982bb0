/*
 * Posts one notification that carries a clamped count, and sets the same count on the launcher
 * icon through ShortcutBadger. It returns false only when no notification service is available,
 * and true once both updates are made.
 */
package com.dallaro.cmss.cm.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dallaro.cmss.cm.MainActivity;
import com.dallaro.cmss.cm.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeUtils {

    public static boolean setNotificationBadge(int count, String title, String message, Context context) {
        // Clamps the count to 0..99, so -5 becomes 0 and 150 becomes 99; this one value drives
        // both the notification number and the launcher badge.
        int badgeCount = Math.max(0, Math.min(99, count));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return false;
        }
        String channelId = "badge";
        // Android 8.0 and later need a channel before posting, and setShowBadge lets the launcher
        // mark the icon for this channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Tapping the notification opens MainActivity; setAutoCancel removes the notification once
        // it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo))
                .setSmallIcon(R.mipmap.app_logo)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId(channelId)
                .setNumber(badgeCount)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        Notification notification = builder.build();
        // ShortcutBadger sets the icon count directly, for launchers that do not derive a badge
        // from the notification.
        ShortcutBadger.applyCount(context, badgeCount);
        // The fixed id 1 means each call replaces the previous notification instead of adding
        // another.
        notificationManager.notify(1, notification);
        return true;
    }
}
