// Stand-in for the Obsalio push SDK's entry point (not served here). It keeps what a push SDK keeps
// on the device: the push token, the user, the inbox of received pushes; it posts a notification for
// each push, opens it through ObsalioActivityPush, and logs events instead of sending them to a server.
package com.obsalio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.callbacks.NMProviderRegistrationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Obsalio {
    /** Data key that marks a message as an Obsalio push; its value is the push as JSON. */
    public static final String KEY_PUSH_DATA = "_nm";
    public static final String CHANNEL_ID = "obsalio_push";

    private Obsalio() {
    }

    /** Registers the configured push providers; the user, when given, becomes the current user. */
    public static void init(ObsalioConfiguration configuration, @Nullable ObsalioUser user) {
        NMSDKModule.configuration = configuration;
        NMSDKModule.context = configuration.context;
        if (user != null) {
            updateUser(user);
        }
        for (NMProvider provider : configuration.providers) {
            provider.register(configuration.context);
        }
    }

    /** A provider component hands out the device token, which is then registered like a new one. */
    public static void registerProviderComponent(NMProviderComponent component, NMProviderRegistrationCallback callback) {
        NMSDKModule.providerComponent = component;
        callback.onSuccess();
        String senderId = NMSDKModule.configuration == null ? null : NMSDKModule.configuration.firebaseSenderId;
        component.getDeviceToken(senderId, (token, error) -> {
            if (error != null) {
                NMSDKModule.getLogger().e(error);
            } else {
                onObsalioNewToken(token);
            }
        });
    }

    public static boolean isObsalioRemoteMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey(KEY_PUSH_DATA);
    }

    public static void onObsalioNewToken(String token) {
        StateManager stateManager = NMSDKModule.getStateManager();
        if (token == null || token.equals(stateManager.getPushToken())) {
            return;
        }
        stateManager.setPushToken(token);
        ObsalioConfiguration configuration = NMSDKModule.configuration;
        if (configuration != null && configuration.pushActionCallbacks != null) {
            configuration.pushActionCallbacks.onPushRegister(NMSDKModule.context, configuration.firebaseSenderId, token);
        }
    }

    /** Keeps the push in the inbox as unread, tells the app, and posts its notification. */
    public static void onObsalioPushMessageReceived(RemoteMessage remoteMessage) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        ObsalioPushObject pushObject = ObsalioPushObject.parse(data);
        if (pushObject == null) {
            return;
        }
        if (pushObject.sendDate == null) {
            pushObject.sendDate = System.currentTimeMillis();
        }
        pushObject.status = ObsalioInbox.STATUS_UNREAD;
        NMSDKModule.getStateManager().inbox.add(pushObject);
        Context context = NMSDKModule.context;
        ObsalioConfiguration configuration = NMSDKModule.configuration;
        if (configuration != null && configuration.pushActionCallbacks != null) {
            configuration.pushActionCallbacks.onPushReceive(context, data, pushObject);
        }
        postNotification(context, data, pushObject);
    }

    private static void postNotification(Context context, Bundle data, ObsalioPushObject pushObject) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        int notificationId = String.valueOf(pushObject.getPushId()).hashCode();
        Intent open = new Intent(context, ObsalioActivityPush.class).putExtras(data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        ObsalioPushStyle style = pushObject.getPushStyle();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(style.getContentTitle())
                .setContentText(style.getContentText())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    public static void enablePopupPresentation() {
        NMSDKModule.getStateManager().allowUIPresentation = true;
    }

    public static void sendEvent(ObsalioEvent event) {
        RequestSender.sendEvent(event);
    }

    public static void updateUser(ObsalioUser user) {
        NMSDKModule.getStateManager().user = user;
    }

    public static void fetchInbox(ObsalioInbox.ObsalioInboxFetchCallback callback) {
        callback.onFetchInbox(new ObsalioInbox(), null);
    }

    /** Sets every push in the inbox to the status; 4 (deleted) takes them out. */
    public static void updateAll(int status, ObsalioInbox.ObsalioInboxStatusCallback callback) {
        List<ObsalioPushObject> all = new ArrayList<>(NMSDKModule.getStateManager().inbox);
        new ObsalioInbox().updateStatus(all, status, callback);
    }
}
