/*
 * Decodes a push notification payload with upper-case JSON keys into three nullable strings
 * through kotlinx.serialization.
 */
package com.talvario.ipragaz.features.application.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PushNotificationResponse(
    @SerialName("NOTIFICATION_DETAIL") val notificationDetail: String? = "",
    @SerialName("NOTIFICATION_TYPE") val notificationType: String? = "",
    @SerialName("NOTIFICATION_ID") val notificationId: String? = ""
)
