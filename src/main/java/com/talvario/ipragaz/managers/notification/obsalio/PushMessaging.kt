package com.talvario.ipragaz.managers.notification.obsalio

import com.google.firebase.messaging.FirebaseMessagingService
import com.talvario.ipragaz.managers.obsalio.ObsalioManager

/**
 * The app's push messaging service; the service component injects its ObsalioManager.
 */
class PushMessaging : FirebaseMessagingService() {
    lateinit var obsalioManager: ObsalioManager
}
