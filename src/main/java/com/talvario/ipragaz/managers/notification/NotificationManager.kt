package com.talvario.ipragaz.managers.notification

import java.lang.ref.WeakReference

/**
 * Keeps the last push or campaign link and hands each new one to the screens listening for it; a
 * campaign is opened by the main screen, at once or as soon as it is up.
 */
object NotificationManager {

    /**
     * The last one handled; a screen opened later reads it from here.
     */
    var notificationModel: PushNotificationModel? = null

    private val listeners = mutableListOf<Pair<WeakReference<*>, (PushNotificationModel) -> Unit>>()

    /**
     * A campaign pushed or linked before the main screen could open it.
     */
    private var pendingCampaign: PushNotificationModel? = null

    private var campaignOpener: Pair<WeakReference<*>, (String?) -> Unit>? = null

    fun handlePushNotification(model: PushNotificationModel) {
        notificationModel = model
        if (model.type == NotificationType.CAMPAIGN) {
            pendingCampaign = model
            openPendingCampaign()
        }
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

    /**
     * The main screen opens each campaign (by its id) while the owner lives, first the one waiting.
     */
    fun openCampaigns(owner: WeakReference<*>, open: (String?) -> Unit) {
        campaignOpener = owner to open
        openPendingCampaign()
    }

    private fun openPendingCampaign() {
        val campaign = pendingCampaign ?: return
        val opener = campaignOpener?.takeIf { it.first.get() != null } ?: return
        pendingCampaign = null
        opener.second(campaign.id)
    }
}
