/*
 * Handles Firebase Cloud Messaging callbacks. Each new token goes to the superclass and to the
 * Obsalio library. Each incoming message is logged, passed to Obsalio when Obsalio recognises its
 * format, and has its relatedObjectId data value stored in the entryId field, which every later
 * message overwrites. Two notification helpers sit alongside: showNotification posts on the
 * "default" channel under id 1 and opens a caller-supplied intent when tapped, while
 * sendNotification posts under id 0 and opens MainActivity.
 */
package com.talvario.ipragaz.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talvario.ipragaz.MainActivity;
import com.talvario.ipragaz.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.obsalio.Obsalio;

/**
 * Firebase Cloud Messaging service that forwards new tokens and incoming pushes to Obsalio and
 * records the related object id from the data payload.
 */
public class Firebase extends FirebaseMessagingService {


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

       // Obsalio keeps its own registration, so every rotated token is passed on here as well as
       // to the superclass.
       Obsalio.onObsalioNewToken(s);
        Log.i("Firebase new token", s);
    }


    /**
     * Posts a notification with title and body that launches intent as an activity when tapped. On
     * Android O and later it first registers the "default" channel that the builder below targets,
     * because from that version a notification only shows on a channel that exists.
     */
    public void showNotification(Context context, String title, String body, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Stays 0 below API 24 (N) and becomes IMPORTANCE_HIGH from N on. It is only read when the
        // channel is built on O (API 26) and later, so the channel always gets IMPORTANCE_HIGH.
        int priority = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            priority = NotificationManager.IMPORTANCE_HIGH;
        }

        final Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // Channels only exist from API 26, so older versions skip this block and use the builder's
        // own settings below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("default", "Channel Name", priority);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(defaultSoundUri, audioAttributes);
            // The values are alternating off and on durations in milliseconds, starting with a 100
            // ms wait before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "default");
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setContentTitle(title);
        notification.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notification.setContentText(body);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing pending intent matching the
        // same intent keeps its identity but has its extras replaced by this one's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notification.setContentIntent(resultPendingIntent);

        // Because the id is fixed at 1, each call replaces the notification this method posted
        // before instead of adding another.
        notificationManager.notify(1, notification.build());
    }
    /**
     * Holds the relatedObjectId of the latest message. It is null until a message arrives, and
     * null again after any message whose data lacks that key.
     */
    String  entryId = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Log.i("Push Message Received",remoteMessage.toString());


        // Only Obsalio-formatted messages are handed to Obsalio; other messages still go through
        // the entryId step below.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Log.i("isObsalioRemoteMessage",remoteMessage.toString());
            Obsalio.onObsalioPushMessageReceived(remoteMessage);
        }



        Gson gson = new Gson();



        Intent intent = null;

        entryId = remoteMessage.getData().get("relatedObjectId");

        // FLAG_ACTIVITY_CLEAR_TOP makes a launch with this intent finish any activities above an
        // existing MainActivity instead of stacking a new copy.
        intent = new Intent(this, MainActivity.class);
        intent.putExtra("entryId",entryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    }


    /**
     * Posts an auto-cancelling notification that opens MainActivity. FLAG_ONE_SHOT lets its
     * pending intent fire only once. Fixed id 0 keeps it separate from the id 1 used by
     * showNotification, so each method replaces only its own earlier post.
     */
    private void sendNotification(String title, String messageBody) {

        Intent intent = new Intent(this, MainActivity.class);
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(new long[] {500, 500, 500,500})
                .setContentIntent(pendingIntent);



        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }




}
