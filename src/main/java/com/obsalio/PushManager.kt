/*
 * Connects the app to push messaging and handles the full life of a push: getting the token,
 * receiving messages, drawing notifications and reacting to taps. A token from the provider
 * component goes through handlePushToken, which stores it, queues a registration request and
 * broadcasts it. handlePushMessage parses SDK payloads, removes repeats, reports delivery and
 * then, by push type, posts a notification, sends a broadcast, refreshes config, cancels a
 * notification or queues a popup or in-app message. Notifications are built by a chain of
 * asynchronous image loads that ends in notifyManager. The open, button and carousel handlers
 * store pushActionInfo, which callPushActionCallbackByPushType reads and clears once the action
 * completes.
 */
package com.obsalio

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.IntDef
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject

internal class PushManager {

    /**
     * The intent action name and payload of the latest open, button or carousel tap. It is kept
     * until callPushActionCallbackByPushType reads it and clears it. Only one is held at a time,
     * so a second tap before the first action completes replaces the first.
     */
    private var pushActionInfo: Pair<String, Bundle>? = null

    /**
     * The sender id is saved before anything else, so it is kept even when no provider component
     * exists and the method returns early.
     */
    fun registerPush(context: Context, senderId: String) {
        NMSDKModule.stateManager.pushSenderId = senderId
        val nmProviderComponent = Obsalio.nmProviderComponent
        if (nmProviderComponent == null) {
            NMSDKModule.logger.e("Obsalio Provider component not found!! -registerPush() was failed")
            return
        }
        // The callback reads pushSenderId when it runs, not the senderId argument. If registerPush
        // is called again with another sender before the first token arrives, that token is
        // handled under the newer sender id.
        nmProviderComponent.getDeviceToken(senderId) { token, error ->
            if (!error.isNullOrEmpty()) {
                NMSDKModule.requestSender.sendEvent(ObsalioLogEvent("token", error))
                NMSDKModule.logger.e(error)
                return@getDeviceToken
            }
            handlePushToken(context, NMSDKModule.stateManager.pushSenderId, token, false)
        }
    }

    /**
     * A token is accepted only when it is non-empty and, unless isForceUpdate is true, the sender
     * id matches the stored one and the token differs from the stored one. Example: stored sender
     * "A" and token "t1". A call with ("A", "t1", false) is dropped. ("A", "t2", false) is
     * accepted. ("B", "t2", false) is dropped. ("A", "t1", true) is accepted again.
     */
    fun handlePushToken(context: Context, senderId: String?, token: String?, isForceUpdate: Boolean) {
        if (token.isNullOrEmpty()) {
            NMSDKModule.logger.e("Received empty Push Token.")
            return
        }

        if (!isForceUpdate && (senderId != NMSDKModule.stateManager.pushSenderId || token == NMSDKModule.stateManager.pushToken)) {
            NMSDKModule.logger.d("Received same Push Token.")
            return
        }

        NMSDKModule.logger.d("$token" + "Registration succeeded.\nToken = ")
        // The token is stored before the request is queued, so a repeat call with the same token
        // is dropped at the check above even while registration is still pending.
        NMSDKModule.stateManager.pushToken = token

        NMSDKModule.networkManager.enqueueRequest(RequestPushRegister(token))

        // Listeners get the new token through this broadcast as well as the server request.
        // setPackage limits delivery to receivers in this app's own package.
        sendPushRegisteredBroadcast(context, senderId, token)
    }

    /**
     * A Bundle without the KEY_PUSH_DATA entry, or a null Bundle, is not handled as an SDK push.
     * It is only forwarded as a received broadcast. An SDK payload that fails to parse is dropped
     * without a broadcast.
     */
    fun handlePushMessage(context: Context, senderId: String?, pushMessage: Bundle?) {
        if (pushMessage == null || !pushMessage.containsKey(KEY_PUSH_DATA)) {
            sendPushReceivedBroadcast(context, senderId, pushMessage)
            return
        }

        val `object` = PushObjectParser.parse(pushMessage)
        if (`object` == null) {
            return
        }

        NMSDKModule.logger.json(pushMessage.getString(KEY_PUSH_DATA))

        // Only the last shown id is kept, so the repeat check catches back-to-back copies only.
        // For ids A, B, A, the second A is shown again because B replaced A. The id is stored only
        // for show-once pushes.
        if (`object`.isShowOnce) {
            // Drop push message if it was already received.
            if (NMSDKModule.stateManager.lastShownPushId == `object`.pushId) return
            NMSDKModule.stateManager.lastShownPushId = `object`.pushId
        }

        // Send push received event.
        if (`object`.isDeliveryRequested) {
            val requestSender = NMSDKModule.requestSender
            val pushReceiveEvent: EventPushReceive = EventPushReceive(`object`.pushId, `object`.pushInstanceId)

            // The event is recorded and queued only when shouldSend allows it. The debug log below
            // is written in either case.
            if (requestSender.shouldSend(pushReceiveEvent)) {
                requestSender.recordEvent(pushReceiveEvent)
                NMSDKModule.networkManager.enqueueRequest(RequestPushReceiveEvent(pushReceiveEvent))
            }

            NMSDKModule.logger.d("Send push received event.")
        }

        // Types 1 and 2 take the same path here. They differ only when opened, in
        // handlePushObject. Types not listed are ignored after the delivery event.
        when (`object`.pushType) {
            1 -> {
                NMSDKModule.stateManager.updatePushIdAndPushInstanceId(`object`.pushId, `object`.pushInstanceId)
                createBasicNotificationAndCallApplyStyle(context, pushMessage, `object`)
                // The broadcast goes out right away, even though the notification itself may still
                // be waiting on image downloads.
                sendPushReceivedBroadcast(context, senderId, pushMessage)
                NMSDKModule.logger.d("Show push notification.")
            }

            2 -> {
                NMSDKModule.stateManager.updatePushIdAndPushInstanceId(`object`.pushId, `object`.pushInstanceId)
                createBasicNotificationAndCallApplyStyle(context, pushMessage, `object`)
                sendPushReceivedBroadcast(context, senderId, pushMessage)
                NMSDKModule.logger.d("Show push notification.")
            }

            6 -> {
                sendPushReceivedBroadcast(context, senderId, pushMessage)
                NMSDKModule.logger.d("Silent push received.")
            }

            8 -> {
                // A config request is queued only when the local version is lower. Example: local
                // 3 and push 4 queues RequestAppConfig. Local 4 and push 4 does nothing.
                if (NMSDKModule.stateManager.appConfigVersion < `object`.appConfigVersion) {
                    NMSDKModule.networkManager.enqueueRequest(RequestAppConfig())
                }
                NMSDKModule.logger.d("Config push received.")
            }
            12 -> {
                // Ordinary popups are skipped while a forced popup (type 13) is active.
                if (NMSDKModule.stateManager.isForcePopupActive) return
                // Type 12 ignores the push's own action and builds a new action object with "at"
                // set to 6.
                val action = JsonObject()
                action.addProperty("at", 6)
                handlePopup(
                        context,
                        Popup(
                                `object`.pushId,
                                `object`.pushInstanceId,
                                action,
                                `object`.popupExpirationTime,
                                false,
                                `object`.isInstantShow))
            }

            3, 14 -> {

                if (NMSDKModule.stateManager.isForcePopupActive) return

                handlePopup(
                        context,
                        Popup(
                                `object`.pushId,
                                `object`.pushInstanceId,
                                `object`.pushAction,
                                `object`.popupExpirationTime,
                                `object`.pushType == 14,
                                `object`.isInstantShow))
            }

            13 -> {
                NMSDKModule.logger.i("Force update dialog in progress, other popup dialogs will be skipped.")
                val action = `object`.pushAction
                // This changes the parsed push's own action object in place before it is handed to
                // the popup.
                action.addProperty("dismissCancel", true)
                handlePopup(
                        context,
                        Popup(
                                `object`.pushId,
                                `object`.pushInstanceId,
                                action,
                                `object`.popupExpirationTime,
                                false,
                                `object`.isInstantShow))

                // Block other type of popups.
                NMSDKModule.stateManager.isForcePopupActive = true
            }
            11 -> {
                val notificationHelper = NMSDKModule.notificationHelper
                // The id comes from the same notificationIdFor that notifyManager uses when
                // posting, so this removes the notification posted for that push.
                notificationHelper.notificationManager.cancel(notificationHelper.notificationIdFor(`object`))
            }
            10 -> handleInAppMessage(`object`, context)
            else -> {}
        }
    }

    /**
     * An instant-show message that arrives while the app is in the background is dropped before it
     * is stored. Otherwise the message is saved first and shown only if the save succeeds. An
     * instant-show message that cannot be shown now is removed from storage. Any other message
     * stays stored for later. Nothing happens if the save fails.
     */
    private fun handleInAppMessage(`object`: ObsalioPushObject, context: Context) {
        if (`object`.isInstantShow && !GeofenceManager.isAppForeground) {
            NMSDKModule.logger.d("App is on background, instant show in-app message will not be stored for future presentation.")
            return
        }
        val inAppMessage = InAppMessage(
                `object`.getInAppMessageAction(),
                `object`.pushId,
                `object`.pushInstanceId,
                `object`.pushAction,
                `object`.popupExpirationTime)

        NMSDKModule.stateManager.putInAppMessage(inAppMessage) { success ->

            // New message saved successfully.
            if (success) {
                // The message is shown only when no in-app view exists or the existing one is not
                // on screen, so one message never covers another.
                val inAppMessageView = NMSDKModule.inAppMessageManager.viewHolder.view
                // Whether present in-app messages on UI or not.
                val canPresentInAppMessage = NMSDKModule.stateManager.isAppActive
                        && NMSDKModule.stateManager.allowUIPresentation
                        && (inAppMessageView == null || !inAppMessageView.isShown)

                if (canPresentInAppMessage) {
                    NMSDKModule.inAppMessageManager.present(inAppMessage, context)
                    NMSDKModule.logger.d("Present in-app message.")
                } else if (`object`.isInstantShow) {
                    NMSDKModule.logger.d("in-app message couldn't present, instant show in-app message will not be stored for future presentation.")
                    // Clear message, instant show messages should be presented once.
                    NMSDKModule.stateManager.removeInAppMessage()
                } else {
                    NMSDKModule.logger.d("Store in-app message for future presentation.")
                }
            }
        }
    }

    /**
     * Runs the action of a push the user opened. Type 1 runs the push action directly. Type 2
     * shows a dialog of interactive buttons, or runs the push action when there are none. Other
     * types do nothing.
     */
    fun handlePushObject(context: Context, pushObject: ObsalioPushObject) {
        when (pushObject.pushType) {
            1 -> NMSDKModule.actionManager.performAction(context, pushObject.pushAction)

            2 -> {
                val interactActions = pushObject.interactiveActions

                // There is no interactive action. So perform normal action.
                if (interactActions.isNullOrEmpty()) {
                    NMSDKModule.actionManager.performAction(context, pushObject.pushAction)
                    return
                }

                val pushStyle = pushObject.pushStyle

                val builder = AlertDialog.Builder(context)
                // The title is set only when contentTitle is non-empty. The message prefers
                // bigContentText and falls back to contentText.
                if (!pushStyle.contentTitle.isNullOrEmpty()) builder.setTitle(pushStyle.contentTitle)
                if (!pushStyle.bigContentText.isNullOrEmpty()) builder.setMessage(pushStyle.bigContentText)
                else builder.setMessage(pushStyle.contentText)

                val action1 = interactActions[0]
                val action1Listener = DialogInterface.OnClickListener { _, _ ->
                    run {
                        NMSDKModule.actionManager.performAction(context, action1.action)

                        // Send push open for actionable push.
                        val pushOpen = EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, action1.id)
                        // The event carries the button's id, so the server can tell which choice
                        // was made.
                        NMSDKModule.requestSender.sendEvent(pushOpen)
                    }
                }

                builder.setPositiveButton(action1.actionTitle, action1Listener)

                // A second button is added only when there are exactly two actions. With three or
                // more, only the first is shown, as the positive button.
                if (interactActions.size == 2) {
                    val action2 = interactActions[1]
                    val action2Listener = DialogInterface.OnClickListener { _, _ ->
                        run {
                            NMSDKModule.actionManager.performAction(context, action2.action)

                            // Send push open for actionable push.
                            val pushOpen = EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, action2.id)
                            NMSDKModule.requestSender.sendEvent(pushOpen)
                        }
                    }
                    builder.setNegativeButton(action2.actionTitle, action2Listener)
                }
                // AlertDialog.Builder is given the passed context, so that context must be able to
                // show a dialog window.
                builder.create().show()
            }

            else -> {
            }
        }
    }

    private fun sendPushReceivedBroadcast(context: Context, senderId: String?, data: Bundle?) {
        // The payload is copied first, so adding the sender id does not change the caller's
        // Bundle.
        val bundle = if (data != null) Bundle(data) else Bundle()
        bundle.putString(KEY_SENDER_ID, senderId)

        val pushReceivedIntent = Intent()
        pushReceivedIntent.action = "com.obsalio.push.intent.RECEIVE"
        pushReceivedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        pushReceivedIntent.putExtras(bundle)
        // setPackage sends the broadcast only to receivers inside this app.
        pushReceivedIntent.setPackage(context.packageName)

        context.sendBroadcast(pushReceivedIntent)
    }

    /**
     * Tells receivers in this app that a token was registered. The sender id and token travel as
     * the KEY_SENDER_ID and KEY_TOKEN extras.
     */
    private fun sendPushRegisteredBroadcast(context: Context, senderId: String?, token: String?) {
        val bundle = Bundle()
        bundle.putString(KEY_SENDER_ID, senderId)
        bundle.putString(KEY_TOKEN, token)

        val pushReceivedIntent = Intent()
        pushReceivedIntent.action = "com.obsalio.push.intent.REGISTER"
        pushReceivedIntent.putExtras(bundle)
        pushReceivedIntent.setPackage(context.packageName)

        context.sendBroadcast(pushReceivedIntent)
    }

    /**
     * Stores the popup first and shows it only if the save succeeds. A popup that can show on the
     * home screen is presented even when the app is inactive. Otherwise the app must be active and
     * UI presentation allowed. When presentation is chosen, context is dereferenced with !!, so
     * callers passing null throw at that point. An instant-show popup that cannot be shown is
     * removed again.
     */
    fun handlePopup(context: Context?, tempPopup: Popup) {
        if (tempPopup.isInstantShow && !GeofenceManager.isAppForeground) {
            NMSDKModule.logger.d("App is on background, instant show popup will not be stored for future presentation.")
            return
        }

        NMSDKModule.stateManager.putPopup(tempPopup) { success ->

            // New message saved successfully.
            if (success) {

                // Whether present popup on UI or not.
                val canPresentPopup = tempPopup.canPopupOnHome() || (NMSDKModule.stateManager.isAppActive && NMSDKModule.stateManager.allowUIPresentation)

                if (canPresentPopup) {
                    NMSDKModule.actionManager.performAction(context!!, tempPopup.action, true)
                    NMSDKModule.logger.d("Present popup.")
                } else if (tempPopup.isInstantShow) {
                    NMSDKModule.logger.d("Popup couldn't present, instant show popup will not be stored for future presentation.")
                    // Clear message, instant show messages should be presented once.
                    NMSDKModule.stateManager.removePopup()
                } else {
                    NMSDKModule.logger.d("Store popup for future presentation.")
                }
            }
        }
    }

    /**
     * Limits annotated Int values to the two PUSH_STATE_SOURCE constants. With SOURCE retention,
     * the check exists only at lint and compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PUSH_STATE_SOURCE_SYSTEM, PUSH_STATE_SOURCE_APP)
    annotation class PushStateSource

    companion object {

        /**
         * The payload key that marks a message as an SDK push. handlePushMessage also logs this
         * entry's JSON string.
         */
        const val KEY_PUSH_DATA = "_nm"

        const val KEY_SENDER_ID = "key.sender.id"

        const val KEY_TOKEN = "key.token"

        const val KEY_CLICKED_BUTTON_INDEX = "key.clicked.button.index"

        /**
         * The two values accepted by the PushStateSource annotation.
         */
        const val PUSH_STATE_SOURCE_SYSTEM = 0
        const val PUSH_STATE_SOURCE_APP = 1
    }

    /**
     * First step of the notification chain: thumbnail, then large icon, then style, then post. A
     * push with no style or empty contentText gets no notification at all, though the caller still
     * broadcasts it. Each image step moves on whether or not its download succeeds, so a failed
     * image drops only that image.
     */
    private fun createBasicNotificationAndCallApplyStyle(context: Context, pushData: Bundle, pushObject: ObsalioPushObject) {
        val pushStyle = pushObject.pushStyle
        if (pushStyle == null || pushStyle.contentText.isNullOrEmpty()) return

        val builder = NMSDKModule.notificationHelper.createNotificationBuilder(pushData, pushObject)

        val thumbnailPath = pushStyle.thumbnailPath

        if (thumbnailPath.isNullOrEmpty()) {
            checkBigPictureAndContinue(context, pushData, pushObject, builder)
            return
        }

        NMSDKModule.imageFetcher.loadImage(pushStyle.thumbnailPath, object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                checkBigPictureAndContinue(context, pushData, pushObject, builder)
                // Returning false lets the image loader go on with its normal failure handling.
                // The chain has already been continued above.
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                builder.setLargeIcon(resource)
                checkBigPictureAndContinue(context, pushData, pushObject, builder)
                return false
            }
        })
    }

    private fun checkBigPictureAndContinue(
            context: Context, data: Bundle, pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {

        val pushStyle = pushObject.pushStyle
        // If both images load, the large icon replaces the thumbnail, since both use setLargeIcon.
        // If only the thumbnail loads, it stays as the large icon.
        val largeIconPath = pushStyle.largeIconPath

        if (largeIconPath.isNullOrEmpty()) {
            applyStyleToNotificationAndNotifyManager(data, context, pushObject, builder)
            return
        }

        NMSDKModule.imageFetcher.loadImage(pushStyle.largeIconPath, object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                applyStyleToNotificationAndNotifyManager(data, context, pushObject, builder)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // The loaded large icon replaces the thumbnail set in the previous step.
                builder.setLargeIcon(resource)
                applyStyleToNotificationAndNotifyManager(data, context, pushObject, builder)
                return false
            }
        })
    }

    private fun applyStyleToNotificationAndNotifyManager(data: Bundle, context: Context, pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        val pushStyle = pushObject.pushStyle

        // Unknown style values fall back to big text. Style 5 hands off to the banner worker and
        // does not use the builder built so far.
        when (pushStyle.pushStyle) {
            0 -> applyStyleBigText(pushStyle, builder, pushObject)
            1 -> applyStyleBigPicture(pushStyle, builder, pushObject)
            2 -> applyStyleSlider(data, pushObject, builder)
            3 -> applyStyleCarousel(data, pushObject, builder)
            4 -> applyStyleProductDiscovery(data, pushObject, builder)
            5 -> applyStyleBanner(context, pushObject, data)
            else -> applyStyleBigText(pushStyle, builder, pushObject)
        }
    }


    private fun applyStyleBanner(context: Context, pushObject: ObsalioPushObject, bundle: Bundle) {
        // The whole push object is turned into a JSON string with Gson and passed to the worker
        // with the raw payload. No notification is posted here.
        val json = GsonUtil.getGson().toJson(pushObject)
        NMBannerWorker.createAndStart(context, json, bundle)
    }

    /**
     * Posts right away. The expanded text prefers bigContentText and falls back to contentText.
     * The big title is set only when non-empty.
     */
    private fun applyStyleBigText(style: ObsalioPushStyle, builder: NotificationCompat.Builder, pushObject: ObsalioPushObject) {
        val bigTextStyle = NotificationCompat.BigTextStyle()
        if (!style.bigContentTitle.isNullOrEmpty()) bigTextStyle.setBigContentTitle(style.bigContentTitle)
        if (!style.bigContentText.isNullOrEmpty()) bigTextStyle.bigText(style.bigContentText)
        else bigTextStyle.bigText(style.contentText)
        builder.setStyle(bigTextStyle)

        notifyManager(pushObject, builder)
    }

    private fun applyStyleBigPicture(pushStyle: ObsalioPushStyle, builder: NotificationCompat.Builder, pushObject: ObsalioPushObject) {
        val bigPictureStyle = NotificationCompat.BigPictureStyle()

        if (!pushStyle.bigContentTitle.isNullOrEmpty()) bigPictureStyle.setBigContentTitle(pushStyle.bigContentTitle)
        // The summary line uses contentText only when subText is empty. Otherwise no summary is
        // set on this style.
        if (pushStyle.subText.isNullOrEmpty()) {
            bigPictureStyle.setSummaryText(pushStyle.contentText)
        }

        // The notification is posted only after the picture arrives. If the download fails, the
        // same builder is posted as a big-text notification instead, so the user still sees the
        // push.
        NMSDKModule.imageFetcher.loadImage(pushStyle.bigPicturePath, object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                NMSDKModule.logger.d("Push image cannot be downloaded. Simple text push will be shown!")
                applyStyleBigText(pushStyle, builder, pushObject)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                bigPictureStyle.bigPicture(resource)
                builder.setStyle(bigPictureStyle)

                notifyManager(pushObject, builder)
                return false
            }
        })
    }

    /**
     * Waits for all carousel images to preload before the carousel manager builds and posts the
     * notification from the payload and builder.
     */
    private fun applyStyleSlider(bundle: Bundle, pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        val imageFetcher = NMSDKModule.imageFetcher
        imageFetcher.preload(imageFetcher.context, pushObject.pushStyle.carouselObjects, {
            NMSDKModule.carouselManager.build(bundle, builder)
        }, 0)
    }

    /**
     * Takes the same path as the slider style: preload the carousel images, then build.
     */
    private fun applyStyleCarousel(bundle: Bundle, pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        val imageFetcher = NMSDKModule.imageFetcher
        imageFetcher.preload(imageFetcher.context, pushObject.pushStyle.carouselObjects, {
            NMSDKModule.carouselManager.build(bundle, builder)
        }, 0)
    }

    private fun applyStyleProductDiscovery(bundle: Bundle, pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        val imageFetcher = NMSDKModule.imageFetcher
        imageFetcher.preload(imageFetcher.context, pushObject.pushStyle.carouselObjects, {
            // If there are no carousel objects, nothing is built, so this push gets no
            // notification.
            if (!pushObject.pushStyle.carouselObjects.isNullOrEmpty()) NMSDKModule.carouselManager.build(bundle, builder)
        }, 0)
    }

    /**
     * pushActionInfo is set before the action runs, so the onComplete callback can find it. With a
     * user id, the open event is sent and the action runs. Without one, this only acts if the SDK
     * has not started. It then runs the action if it may be handled in the background, or else
     * opens the app. With no user id and the SDK already started, nothing happens.
     */
    fun handlePushOpen(context: Context, intent: Bundle, pushObject: ObsalioPushObject?) {
        pushObject ?: return

        pushActionInfo = Pair("com.obsalio.push.intent.OPEN", intent)

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val userId = NMSDKModule.stateManager.identifiers.getUserId()
        if (!userId.isNullOrEmpty()) {
            // Send push open event.
            NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
            NMSDKModule.actionManager.performAction(context, pushObject.pushAction,onComplete = {
                callPushActionCallbackByPushType()
            })

            NMSDKModule.imageFetcher.clearQueue()

            // The delayed clear happens only on the user-id path. The background path leaves the
            // waiting push object as it is.
            NMSDKModule.stateManager.clearWaitingPushObjectDelayedOneSec()
        } else {
            // Wait until SDK start.
            if (!NMSDKModule.stateManager.isSDKStarted) {
                if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(pushObject.pushAction)) {
                    // Send push open event.
                    NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId))
                    NMSDKModule.actionManager.performAction(context, pushObject.pushAction,onComplete = {
                        callPushActionCallbackByPushType()
                    })

                    NMSDKModule.imageFetcher.clearQueue()
                } else {
                    NMSDKModule.actionManager.openApp(context)
                }
            }
        }
    }

    /**
     * Same flow as handlePushOpen, but uses the tapped button's action and id. It first cancels
     * the notification with the given tag, so it goes away however the action turns out.
     */
    fun handlePushButtonClicked(context: Context, intent: Bundle, pushObject: ObsalioPushObject?, action: ObsalioInteractiveAction?, tag: Int) {
        pushObject ?: return
        action ?: return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(tag)

        pushActionInfo = Pair("com.obsalio.push.intent.BUTTON", intent)

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val userId = NMSDKModule.stateManager.identifiers.getUserId()

        if (!userId.isNullOrEmpty()) {
            // Send push open for actionable push.
            NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, action.id))
            // Perform action.
            NMSDKModule.actionManager.performAction(context, action.action,onComplete = {
                callPushActionCallbackByPushType()
            })

            // Marks the tag as no longer showing, the same flag notifyManager sets to true after
            // posting.
            NMSDKModule.notificationHelper.updateState(tag, false)

            NMSDKModule.stateManager.clearWaitingPushObjectDelayedOneSec()
            NMSDKModule.stateManager.clearWaitingInteractiveActionIndexDelayedOneSec()
        } else {
            // Wait until SDK start.
            if (!NMSDKModule.stateManager.isSDKStarted) {
                if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(action.action)) {
                    // Send push open for actionable push.
                    NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, action.id))
                    // Perform action.
                    NMSDKModule.actionManager.performAction(context, action.action,onComplete = {
                        callPushActionCallbackByPushType()
                    })

                    NMSDKModule.notificationHelper.updateState(tag, false)
                } else {
                    NMSDKModule.actionManager.openApp(context)
                }
            }
        }
    }

    fun handlePushDismiss(pushObject: ObsalioPushObject?, tag: Int) {
        pushObject ?: return

        // Send push dismiss event
        NMSDKModule.requestSender.sendEvent(EventPushDismiss(pushObject.pushId, pushObject.pushInstanceId))
        NMSDKModule.imageFetcher.clearQueue()
        NMSDKModule.notificationHelper.updateState(tag, false)
        NMSDKModule.logger.d("Send push dismissed event.")
    }

    /**
     * The notification is cancelled and pushActionInfo is set before the carousel lookup. A push
     * with no carousel objects still gets these steps, then returns without any event or action.
     * carouselPosition must be a valid index into carouselObjects, or the lookup throws.
     */
    fun handleCarouselPushOpen(context: Context, intent: Bundle, pushObject: ObsalioPushObject?, tag: Int, carouselPosition: Int) {
        pushObject ?: return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(tag)

        pushActionInfo = Pair("com.obsalio.push.intent.carousel.OPEN", intent)

        NMSDKModule.stateManager.updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val carouselObject = pushObject.pushStyle.carouselObjects?.get(carouselPosition) ?: return

        val userId = NMSDKModule.stateManager.identifiers.getUserId()

        if (!userId.isNullOrEmpty()) {
            // Send push open for carousel push.
            NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))
            // Perform action.
            NMSDKModule.actionManager.performAction(context, carouselObject.action,onComplete = {
                callPushActionCallbackByPushType()
            })

            NMSDKModule.imageFetcher.clearQueue()
            NMSDKModule.notificationHelper.updateState(tag, false)

            NMSDKModule.stateManager.clearWaitingPushObjectDelayedOneSec()
            NMSDKModule.stateManager.clearWaitingCarouselObjectIndexDelayedOneSec()
        } else {
            // Wait until SDK start.
            if (!NMSDKModule.stateManager.isSDKStarted) {
                if (NMSDKModule.actionManager.shouldHandleNotificationInBackground(carouselObject.action)) {
                    NMSDKModule.requestSender.sendEvent(EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id))
                    // Perform action.
                    NMSDKModule.actionManager.performAction(context, carouselObject.action,onComplete = {
                        callPushActionCallbackByPushType()
                    })

                    NMSDKModule.imageFetcher.clearQueue()
                    NMSDKModule.notificationHelper.updateState(tag, false)
                } else {
                    NMSDKModule.actionManager.openApp(context)
                }
            }
        }
    }

    /**
     * Posts under the id from notificationIdFor. Posting again with the same id replaces the
     * earlier notification rather than adding a second one. The showing flag is then set for that
     * id.
     */
    private fun notifyManager(pushObject: ObsalioPushObject, builder: NotificationCompat.Builder) {
        val notificationHelper = NMSDKModule.notificationHelper
        val notification = builder.build()
        val tag = notificationHelper.notificationIdFor(pushObject)
        notificationHelper.notificationManager.notify(tag, notification)

        notificationHelper.updateState(tag, true)
    }

    /**
     * Called from each action's onComplete. It returns without doing anything if no tap info is
     * stored. It parses the stored payload again and routes it to the matching app callback. The
     * info is cleared at the end, so each tap fires the callbacks at most once.
     */
    fun callPushActionCallbackByPushType() {
        val pair = pushActionInfo ?: return
        val action = pair.first
        val payload = pair.second
        val pushObject = PushObjectParser.parse(payload)
        when (action) {
            "com.obsalio.push.intent.OPEN" -> Obsalio.nmPushActionCallbacks?.onPushOpen(NMMainModule.context, payload, pushObject)
            "com.obsalio.push.intent.BUTTON" -> Obsalio.nmPushActionCallbacks?.onPushButtonClicked(NMMainModule.context, payload, pushObject)
            "com.obsalio.push.intent.carousel.OPEN" -> {
                // The index is read from the payload's carousel start-index entry, not from the
                // tapped position. Bundle.getInt returns 0 when the key is missing, so the first
                // carousel object is reported in that case.
                val additionalPayload = payload.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)
                Obsalio.nmPushActionCallbacks?.onPushOpen(NMMainModule.context, payload, pushObject)
                pushObject.pushStyle.carouselObjects?.let { Obsalio.nmPushActionCallbacks?.onCarouselObjectSelected(NMMainModule.context, payload, pushObject, additionalPayload, it[additionalPayload]) }
            }
        }
        pushActionInfo = null
    }
}
