/*
 * As a single-method fun interface, it can be given as a Kotlin lambda.
 */
package callbacks

import app.home.model.NotificationModel

/**
 * Receives the notification groups built from one inbox fetch.
 */
fun interface NotificationListCallback {
    fun onResult(groups: List<NotificationModel>)
}
