/*
 * Handles OneSignal notification taps. It reads the payload's launch URL and additional data, and
 * logs the customkey and openURL values it finds; nothing further is done with them.
 */
package com.talvario.ipragaz.onesignal;

import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenedHandlerControl implements OneSignal.NotificationOpenedHandler {

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Any Throwable is caught and printed. A tap result with a missing action, notification or
        // payload therefore only produces a stack trace instead of escaping the callback.
        try {
            OSNotificationAction.ActionType actionType = result.action.type;
            OSNotificationPayload payload = result.notification.payload;
            JSONObject data = payload.additionalData;
            String customKey;
            String openURL = payload.launchURL;

            if (data != null) {
                customKey = data.optString("customkey", null);
                // When additional data is present, openURL is replaced by its "openURL" entry.
                // Because optString uses null as the fallback, a missing key leaves openURL null
                // even if payload.launchURL had a value.
                openURL = data.optString("openURL", null);

                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);

                if (openURL != null)
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openURL);
            }

            Log.i("OneSignalExample", "openURL = " + openURL);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
