package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Broadcast Receiver that receives notifications when In-App Message is shown, opened or dismissed.
 */
public class ObsalioInAppMessageBroadcastReceiver extends BroadcastReceiver {

    /**
     * Broadcast Receiver action for InApp Messages being shown.
     */
    public static final String ACTION_INAPP_MESSAGE_SHOWN = "com.obsalio.inapp.intent.SHOWN";
    /**
     * Broadcast Receiver action for InApp Messages being opened.
     */
    public static final String ACTION_INAPP_MESSAGE_OPENED = "com.obsalio.inapp.intent.OPENED";
    /**
     * Broadcast Receiver action for InApp Messages being dismissed.
     */
    public static final String ACTION_INAPP_MESSAGE_DISMISSED = "com.obsalio.inapp.intent.DISMISSED";

    /**
     * Key for the {@link Bundle#getString(String)}. The mapped value will be the serialized InAppMessage object.
     */
    public static final String IN_APP_MESSAGE_KEY = "inappmsgkey";

    /**
     * Resolved from Koin lazily, on first use.
     */
    private final Lazy<ObsalioLogger> logger = KoinJavaComponent.inject(ObsalioLogger.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        // Both extras and a non-empty action are required, although the log mentions only the
        // bundle.
        if (bundle == null || TextUtils.isEmpty(action)) {
            logger.getValue().d("Bundle can not be null for InApp Message Broadcast Receiver!");
            return;
        }

        // The message JSON under IN_APP_MESSAGE_KEY is parsed with Gson before the matching hook
        // is called. A missing key gives a null string, so the hook receives a null message. Only
        // java.lang.Error from parsing is caught and logged here.
        try {
            String inAppMessageJson;
            switch (action) {
                case ACTION_INAPP_MESSAGE_OPENED:
                    inAppMessageJson = bundle.getString(IN_APP_MESSAGE_KEY);
                    onInAppMessageOpen(context, GsonUtil.getGson().fromJson(inAppMessageJson, ObsalioInAppMessage.class));
                    break;
                case ACTION_INAPP_MESSAGE_DISMISSED:
                    inAppMessageJson = bundle.getString(IN_APP_MESSAGE_KEY);
                    onInAppMessageDismissed(context, GsonUtil.getGson().fromJson(inAppMessageJson, ObsalioInAppMessage.class));
                    break;
                case ACTION_INAPP_MESSAGE_SHOWN:
                    inAppMessageJson = bundle.getString(IN_APP_MESSAGE_KEY);
                    onInAppMessageShown(context, GsonUtil.getGson().fromJson(inAppMessageJson, ObsalioInAppMessage.class));
                    break;
                default:
                    logger.getValue().d("Unknown action for InApp Message Broadcast Receiver has been received!");
            }
        } catch (Error e) {
            logger.getValue().d("GSON.fromJson() error occured!! Reason :: Android OS.");
        }
    }

    /**
     * This method is called when user dismisses In-App Message
     */
    protected void onInAppMessageDismissed(Context context, ObsalioInAppMessage inAppMessage) {
    }

    /**
     * This method is called when user clicks alert button on In-App Message
     */
    protected void onInAppMessageOpen(Context context, ObsalioInAppMessage inAppMessage) {
    }

    /**
     * This method is called when In-App Message is shown to user
     */
    protected void onInAppMessageShown(Context context, ObsalioInAppMessage inAppMessage) {
    }
}
