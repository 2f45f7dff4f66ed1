package com.talvario.ipragaz.managers.notification

/**
 * One push or campaign link, as the app hands it to NotificationManager.
 */
data class PushNotificationModel(
    val type: NotificationType,
    val id: String? = null,
    val name: String? = null,
    val message: String? = null,
    val body: String? = null
)
