/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to PushManager, ignoring them
 * whenever ConfigChecker reports an invalid configuration. Each incoming message's data map is
 * copied into a Bundle and passed on together with its sender. On a new token, it registers either
 * that token or, if the state manager holds its own FirebaseApp with messaging, a token fetched
 * from that app. Dependencies are injected lazily through Koin and are resolved at their first
 * getValue call.
 */
package com.obsalio;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Service that integrates {@link Obsalio} with <a href="http://firebase.google.com/docs/cloud-messaging/">Firebase Cloud Messaging</a>.
 */
public class ObsalioFirebaseService extends FirebaseMessagingService {
    private final Lazy<PushManager> pushManager = KoinJavaComponent.inject(PushManager.class);
    private final Lazy<ObsalioStateManager> stateManager = KoinJavaComponent.inject(ObsalioStateManager.class);
    private final Lazy<RequestSender> requestSender = KoinJavaComponent.inject(RequestSender.class);
    private final Lazy<ObsalioLogger> logger = KoinJavaComponent.inject(ObsalioLogger.class);

    public ObsalioFirebaseService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(!ConfigChecker.isValid(this)) {
            // The service stops itself on an invalid configuration, and each callback below
            // repeats the check so nothing is processed in that state.
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }

        if(!ConfigChecker.isValid(this)) {
            return;
        }

        Bundle bundle = new Bundle();
        // Every data entry is copied as a string under its original key, e.g. {"a":"1"} becomes a
        // Bundle with getString("a") equal to "1".
        for (String key : remoteMessage.getData().keySet()) {
            bundle.putString(key, remoteMessage.getData().get(key));
        }

        pushManager.getValue().handlePushMessage(getApplicationContext(), remoteMessage.getFrom(), bundle);
    }

    /**
     * Passes a new registration token to the push manager together with the sender id.
     *
     * @param token the new FCM token
     */
    @Override
    public void onNewToken(@NonNull final String token) {
        super.onNewToken(token);
        if(!ConfigChecker.isValid(this)) {
            return;
        }
        logger.getValue().i("ObsalioFirebaseService - onNewToken");
        // Read before the asynchronous branch, so the completion listener uses the sender id as it
        // was when the token arrived.
        final String senderId = stateManager.getValue().getSenderId();

        //If Obsalio SDK uses secondaryApp, then use this secondaryApp's Firebase messaging instance
        //to fetch token and then send registration event.
        if (stateManager.getValue().getFirebaseApp() != null && stateManager.getValue().getFirebaseApp().get(FirebaseMessaging.class) != null) {
            stateManager.getValue().getFirebaseApp().get(FirebaseMessaging.class).getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (task.isSuccessful()) {
                                pushManager.getValue().registerToken(getBaseContext(), senderId, task.getResult());
                            } else {
                                // On failure no token is registered; only a "token" log event is
                                // sent, including the exception's message when it has a non-empty
                                // one.
                                String errorMessage;
                                if (task.getException() != null && !TextUtils.isEmpty(task.getException().getMessage())) {
                                    errorMessage = "ObsalioFirebaseService - Retrieve token " +
                                            "from secondary firebase app failed!" +
                                            ". Reason :: " + task.getException().getMessage();
                                } else {
                                    errorMessage = "ObsalioFirebaseService - Retrieve token " +
                                            "from secondary firebase app failed!.";
                                }
                                requestSender.getValue().sendRequest(new ObsalioLogEvent("token", errorMessage));
                            }
                        }
                    });
        } else {
            // Without a separate FirebaseApp, the token Firebase delivered to this callback is
            // registered directly.
            pushManager.getValue().registerToken(getBaseContext(), senderId, token);
        }
    }
}
