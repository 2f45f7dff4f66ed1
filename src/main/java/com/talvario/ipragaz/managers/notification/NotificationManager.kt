package com.talvario.ipragaz.managers.notification

import java.lang.ref.WeakReference

/**
 * Keeps the last push or campaign link and hands each new one to the screens listening for it.
 */
object NotificationManager {

    /**
     * The last one handled; a screen opened later reads it from here.
     */
    var notificationModel: PushNotificationModel? = null

    private val listeners = mutableListOf<Pair<WeakReference<*>, (PushNotificationModel) -> Unit>>()

    fun handlePushNotification(model: PushNotificationModel) {
        notificationModel = model
        // A listener whose owner is gone is dropped instead of called.
        listeners.removeAll { it.first.get() == null }
        listeners.toList().forEach { it.second(model) }
    }

    /**
     * Calls onPush for each push handled while the owner lives.
     */
    fun listen(owner: WeakReference<*>, onPush: (PushNotificationModel) -> Unit) {
        listeners.add(owner to onPush)
    }
}
