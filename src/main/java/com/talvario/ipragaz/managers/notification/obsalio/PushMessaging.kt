/*
 * Receives the messaging service's callbacks and forwards them to the Obsalio SDK: every new
 * token, and only the messages Obsalio recognizes as its own. Injection is done by hand in
 * onCreate, through the service component, before the base class starts.
 */
package com.talvario.ipragaz.managers.notification.obsalio

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.Obsalio
import com.talvario.ipragaz.managers.obsalio.ObsalioManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import messaging.MessagingEntryPoint

/**
 * The app's push messaging service; the service component injects its ObsalioManager. New tokens
 * and Obsalio pushes are handed to Obsalio, which posts the push's notification.
 */
class PushMessaging : FirebaseMessagingService() {
    lateinit var obsalioManager: ObsalioManager

    /** Injected from the service component before the service starts, as Hilt's generated base does. */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as MessagingEntryPoint).injectPushMessaging(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Obsalio.onObsalioNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages that Obsalio does not recognize go no further than the base class.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Obsalio.onObsalioPushMessageReceived(remoteMessage)
        }
    }
}
