/*
 * Holds the latest push in one shared object and hands it to weakly owned listeners, while a
 * campaign push also waits in pendingCampaign for the main screen. handlePushNotification is the
 * single entry point: it stores the model, prunes dead listeners and calls the rest. openCampaigns
 * attaches a resume observer that consumes pendingCampaign, so a campaign handled before the
 * screen resumes is opened on that resume.
 */
package com.talvario.ipragaz.managers.notification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Keeps the last push or campaign link and hands each new one to the screens listening for it; a
 * campaign waits until the main screen comes up (or back) and opens it.
 */
object NotificationManager {

    /**
     * The last one handled; a screen opened later reads it from here.
     */
    var notificationModel: PushNotificationModel? = null

    private val listeners = mutableListOf<Pair<WeakReference<*>, (PushNotificationModel) -> Unit>>()

    /**
     * A campaign pushed or linked that no screen has opened yet.
     */
    private var pendingCampaign: PushNotificationModel? = null

    fun handlePushNotification(model: PushNotificationModel) {
        notificationModel = model
        if (model.type == NotificationType.CAMPAIGN) {
            pendingCampaign = model
        }
        // A listener whose owner is gone is dropped instead of called.
        listeners.removeAll { it.first.get() == null }
        // Iterating over a copy lets a listener register another one during the call without a
        // ConcurrentModificationException.
        listeners.toList().forEach { it.second(model) }
    }

    /**
     * Calls onPush for each push handled while the owner lives.
     */
    fun listen(owner: WeakReference<*>, onPush: (PushNotificationModel) -> Unit) {
        listeners.add(owner to onPush)
    }

    /**
     * Each time the owner (the main screen) resumes, it opens the campaign waiting, by its id: after
     * the splash for a link, after the push's own screen closes for a tapped push.
     */
    fun openCampaigns(owner: LifecycleOwner, open: (String?) -> Unit) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val campaign = pendingCampaign ?: return
                // Cleared before open runs, so each campaign is opened once even if opening it
                // resumes the owner again.
                pendingCampaign = null
                open(campaign.id)
            }
        })
    }
}
