package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Broadcast Receiver that receives notifications when push is shown, opened or dismissed.
 */
public class ObsalioPushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Broadcast Receiver action for receiving push from <a href="http://firebase.google.com/docs/cloud-messaging/">Firebase Cloud Messaging</a>.
     */
    public static final String ACTION_PUSH_RECEIVE = "com.obsalio.push.intent.RECEIVE";
    /**
     * Broadcast Receiver action for receiving push when open events occurs.
     */
    public static final String ACTION_PUSH_OPEN = "com.obsalio.push.intent.OPEN";
    /**
     * Broadcast Receiver action for receiving push when dismiss events occurs.
     */
    public static final String ACTION_PUSH_DISMISS = "com.obsalio.push.intent.DISMISS";
    /**
     * Broadcast Receiver action for receiving push registrations and/or re-registrations.
     */
    public static final String ACTION_PUSH_REGISTER = "com.obsalio.push.intent.REGISTER";
    /**
     * Broadcast Receiver action for receiving push when button that is shown on the push notification is clicked.
     */
    public static final String ACTION_PUSH_BUTTON_CLICKED = "com.obsalio.push.intent.BUTTON";

    /**
     * Broadcast Receiver action for item click events on a carousel push.
     */
    public static final String ACTION_CAROUSEL_PUSH_ITEM = "com.obsalio.push.intent.carousel.ITEM";

    /**
     * Broadcast Receiver action for next button click events on a carousel push.
     */
    public static final String ACTION_CAROUSEL_PUSH_NEXT = "com.obsalio.push.intent.carousel.NEXT";

    /**
     * Broadcast Receiver action for prev button click events on a carousel push.
     */
    public static final String ACTION_CAROUSEL_PUSH_PREV = "com.obsalio.push.intent.carousel.PREV";

    /**
     * Broadcast Receiver action for open events on a carousel push.
     * Bundle also have the currently shown carousel index under {@link NMCarouselManager.Companion#KEY_CAROUSEL_PUSH_START_INDEX}.
     */
    public static final String ACTION_CAROUSEL_PUSH_OPEN = "com.obsalio.push.intent.carousel.OPEN";


    /**
     * Dependencies are resolved from Koin lazily, on first getValue.
     */
    private final Lazy<PushManager> pushManager = KoinJavaComponent.inject(PushManager.class);
    private final Lazy<NMCarouselManager> carouselManager = KoinJavaComponent.inject(NMCarouselManager.class);
    private final Lazy<PushObjectParser> notificationHelper = KoinJavaComponent.inject(PushObjectParser.class);
    private final Lazy<ObsalioLogger> logger = KoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle data = intent.getExtras();

        if(data == null) {
            logger.getValue().e("Bundle was null!! - OnReceive!!");
            return;
        }
        ObsalioPushObject pushObject;
        // Read once for every action. getInt gives 0 when the key is absent.
        int notificationId = data.getInt("key.notification.id");
        // In each case the SDK handling through PushManager runs before the overridable hook.
        switch (action) {
            case ACTION_PUSH_RECEIVE:
                // On receive only the hook is called. The parsed object may be null, as the
                // @Nullable on onPushReceive allows.
                pushObject = notificationHelper.getValue().parse(data);
                onPushReceive(context, data, pushObject);
                break;
            case ACTION_PUSH_OPEN:
                pushObject = notificationHelper.getValue().parse(data);
                pushManager.getValue().handlePushOpen(context, pushObject);
                onPushOpen(context, data, pushObject);
                break;
            case ACTION_PUSH_DISMISS:
                pushObject = notificationHelper.getValue().parse(data);
                pushManager.getValue().handlePushDismiss(pushObject, notificationId);
                onPushDismiss(context, data, pushObject);
                break;
            case ACTION_PUSH_REGISTER:
                // Registration carries only the sender id and token, so no push object is parsed.
                onPushRegister(context, data.getString("key.sender.id"), data.getString("key.token"));
                break;
            case ACTION_PUSH_BUTTON_CLICKED:
                pushObject = notificationHelper.getValue().parse(data);
                // Stays null when parsing gives no push object, and PushManager then gets null for
                // both.
                ObsalioInteractiveAction interactiveAction = null;
                if(pushObject != null) {
                    // The clicked index from the extras selects the action; an absent key gives 0,
                    // the first button. Its custom JSON and id are copied onto the push object
                    // before the hook runs, so onPushButtonClicked sees the button's values.
                    interactiveAction = pushObject.getInteractiveActions().get(data.getInt("key.clicked.button.index"));
                    pushObject.setCustomJson(interactiveAction.getCustomJson());
                    pushObject.setActionId(interactiveAction.getId());
                }
                pushManager.getValue().handlePushButtonClick(context, pushObject, interactiveAction, notificationId);
                onPushButtonClicked(context, data, pushObject);
                break;
            // Item, next and prev taps only pass the extras to NMCarouselManager.build. No hook is
            // called for them.
            case ACTION_CAROUSEL_PUSH_ITEM:
            case ACTION_CAROUSEL_PUSH_NEXT:
            case ACTION_CAROUSEL_PUSH_PREV:
                carouselManager.getValue().build(data);
                break;
            case ACTION_CAROUSEL_PUSH_OPEN:
                pushObject = notificationHelper.getValue().parse(data);
                // Index of the carousel item that was opened, or 0 when absent.
                int openIndex = data.getInt(NMCarouselManager.Companion.getKEY_CAROUSEL_PUSH_START_INDEX());
                pushManager.getValue().handleCarouselPushOpen(context, pushObject, notificationId, openIndex);
                // Subclasses get a carousel open through onPushOpen, like a plain open. The index
                // stays in data.
                onPushOpen(context, data, pushObject);
                break;
            default:
                logger.getValue().d("Unknown action has been received!");
        }
    }

    /**
     * This method is called when user clicks on the button on push.
     *
     * @param context the receiver's context
     * @param data extras of the intent, containing the push data
     * @param pushObject push object built from the data, with the clicked button's custom json and action id
     */
    protected void onPushButtonClicked(Context context, Bundle data, ObsalioPushObject pushObject) {
    }

    /**
     * This method is called when push is dismissed.
     */
    protected void onPushDismiss(Context context, Bundle data, ObsalioPushObject pushObject) {
    }

    /**
     * This method is called when user clicks on push.
     */
    protected void onPushOpen(Context context, Bundle data, ObsalioPushObject pushObject) {
    }

    /**
     * This method is called when push is received.
     */
    protected void onPushReceive(Context context, Bundle data, @Nullable ObsalioPushObject pushObject) {
    }

    /**
     * This method is called when new token is available.
     * @param senderId sender id of the push
     * @param token FCM token
     */
    protected void onPushRegister(Context context, String senderId, String token) {
    }
}
