/*
 * Wraps the Obsalio inbox for the app. getNotifications turns each inbox fetch into a Flow
 * emission. updateUnreadNotificationStatus fetches the inbox for the stored user, and
 * saveReadStatus writes that user's read flag from the inbox held in notification. saveReadStatus
 * needs a fetch to have set notification first, since reading a lateinit property before that
 * throws.
 */
package com.talvario.ipragaz.managers.obsalio

import app.home.model.NotificationModel
import callbacks.NotificationListCallback
import com.obsalio.Obsalio
import com.obsalio.ObsalioInbox
import com.obsalio.ObsalioUser
import com.talvario.ipragaz.features.user.data.local.db.entity.UserEntity
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import user.db.UserDao

/**
 * Joins the app to the Obsalio push inbox: the notification list, the user's read flag and the
 * user id Obsalio knows the user by. notification holds the inbox of the last fetch.
 */
class ObsalioManager(private val userDao: UserDao) {

    lateinit var notification: ObsalioInbox

    /** Reads the custom JSON the app's pushes carry. */
    val json = Json { ignoreUnknownKeys = true }

    fun updateUserId(userId: String) {
        Obsalio.updateUser(ObsalioUser().apply { this.userId = userId })
    }

    /**
     * Emits the inbox grouped by month each time it is fetched; fetching marks every push read.
     */
    fun getNotifications(): Flow<List<NotificationModel>> = callbackFlow {
        Obsalio.fetchInbox(NotificationsFetchCallback(this@ObsalioManager, NotificationListCallback { trySend(it) }))
        // The empty block keeps the flow open until its collector cancels; nothing is unregistered
        // then.
        awaitClose { }
    }

    suspend fun updateUnreadNotificationStatus() {
        val user = userDao.getUser()
        Obsalio.fetchInbox(UnreadNotificationStatusCallback(this, user))
    }

    /** The user has read all notifications when no push in the inbox is unread (status 2). */
    fun saveReadStatus(user: UserEntity) = runBlocking {
        // runBlocking holds the calling thread until the DAO update ends. Example: two unread
        // pushes give a count of 2, so the flag is stored false.
        userDao.updateUser(user.copy(isReadedNotifications = notification.countForStatus(2) == 0))
    }
}
