/*
 * Second Firebase Cloud Messaging service that logs every incoming message and passes the
 * Obsalio-format ones to the Obsalio library. Each new token goes first to the superclass, then to
 * the log, then to Obsalio.
 */
package com.talvario.ipragaz.onesignal;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.Obsalio;

import org.jetbrains.annotations.NotNull;

/**
 * Second FCM service with the same Obsalio forwarding as Firebase, but no payload parsing.
 */
public class MyNotificationExtenderService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull @NotNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.i("Push Message Received",remoteMessage.toString());


        // Non-Obsalio messages are only logged.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Log.i("isObsalioRemoteMessage",remoteMessage.toString());
            Obsalio.onObsalioPushMessageReceived(remoteMessage);
        }


    }

    /**
     * The token is logged before it reaches Obsalio, so it shows in the log even if the Obsalio
     * call throws.
     */
    @Override
    public void onNewToken(@NonNull @NotNull String s) {
        super.onNewToken(s);
        Log.i("Firebase new token", s);
        Obsalio.onObsalioNewToken(s);
    }
}
