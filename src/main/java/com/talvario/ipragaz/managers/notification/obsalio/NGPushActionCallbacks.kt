/*
 * Turns an Obsalio push object into a PushNotificationModel and passes it to NotificationManager.
 * On arrival only a PriviTraCompleted push goes on, while a tapped push of any known type does.
 * toModel decodes the custom JSON into PushNotificationResponse and maps its type name to
 * NotificationType. A push without custom JSON or with an unknown type therefore yields null and
 * is dropped.
 */
package com.talvario.ipragaz.managers.notification.obsalio

import android.content.Context
import android.os.Bundle
import com.obsalio.NMPushActionCallbacks
import com.obsalio.ObsalioPushObject
import com.talvario.ipragaz.features.application.domain.model.PushNotificationResponse
import com.talvario.ipragaz.managers.notification.NotificationManager
import com.talvario.ipragaz.managers.notification.NotificationType
import com.talvario.ipragaz.managers.notification.PushNotificationModel
import kotlinx.serialization.json.Json

/**
 * The app's callbacks for Obsalio pushes, registered with the SDK in ApplixusApp. A push carries what
 * it is about in its custom JSON (NOTIFICATION_TYPE, NOTIFICATION_ID, NOTIFICATION_DETAIL).
 */
class NGPushActionCallbacks : NMPushActionCallbacks {

    /**
     * Extra keys in a push's JSON are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** A completed PriviTra spend is handed on as it arrives, to the screen waiting for it. */
    override fun onPushReceive(context: Context?, data: Bundle?, pushObject: ObsalioPushObject?) {
        pushObject?.let(::toModel)?.takeIf { it.type == NotificationType.PriviTraCompleted }
            ?.let(NotificationManager::handlePushNotification)
    }

    /** A tapped push opens what it is about: a campaign push its campaign. */
    override fun onPushOpen(context: Context?, data: Bundle?, pushObject: ObsalioPushObject?) {
        pushObject?.let(::toModel)?.let(NotificationManager::handlePushNotification)
    }

    private fun toModel(pushObject: ObsalioPushObject): PushNotificationModel? {
        val custom = pushObject.customJson ?: return null
        val response = json.decodeFromString(PushNotificationResponse.serializer(), custom.toString())
        // The match ignores case, so "campaign" and "CAMPAIGN" both give CAMPAIGN; name is never
        // filled in here.
        val type = NotificationType.values().firstOrNull { it.name.equals(response.notificationType, true) } ?: return null
        return PushNotificationModel(
            type = type,
            id = response.notificationId,
            message = pushObject.pushStyle.contentText,
            body = response.notificationDetail
        )
    }
}
