/*
 * Groups notification entries under an optional date string.
 */
package app.home.model

data class NotificationModel(
    val date: String?,
    val list: List<NotificationDetailModel>
)
