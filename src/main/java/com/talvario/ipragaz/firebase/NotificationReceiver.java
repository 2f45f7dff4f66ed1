/*
 * Broadcast receiver whose onReceive does nothing. Its showNotification helper posts a
 * high-importance notification on the "channel-01" channel with fixed id 1, and opens the given
 * intent through a task stack when tapped.
 */
package com.talvario.ipragaz.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvario.ipragaz.R;

public class NotificationReceiver extends BroadcastReceiver {

    int id;


    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void showNotification(Context context, String title, String message, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is registered on O and later before the notification is built for it.
        // Repeated calls with the same id do not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, "channel-01").setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message);

        TaskStackBuilder stackBuilder = null;
        // Below API 16 both the stack builder and the pending intent stay null, so the
        // notification is posted with no tap action.
        if (Build.VERSION.SDK_INT >= 16) {
            stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intent);
        }

        PendingIntent foregroundIntent = null;
        if (Build.VERSION.SDK_INT >= 16)
            foregroundIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(foregroundIntent);

        // Id 1 means each call replaces the notification posted by the previous call.
        notificationManager.notify(1, notification.build());
    }
}
