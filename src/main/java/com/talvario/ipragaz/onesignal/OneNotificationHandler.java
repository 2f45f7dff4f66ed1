/*
 * Receives OneSignal notifications as they arrive and copies the payload fields into locals. It
 * logs only the notification id and, when the additional data holds it, the customkey value.
 */
package com.talvario.ipragaz.onesignal;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneNotificationHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification osNotification) {

        Log.w("OneSignalExample", "notificationReceived!!!!!!" );
        OSNotificationPayload payload = osNotification.payload;
        // additionalData is null when the push carries no custom data, which is why it is checked
        // before optString is called.
        JSONObject customData = payload.additionalData;
        String notificationID = payload.notificationID;
        String title = payload.title;
        String body = payload.body;
        String smallIcon = payload.smallIcon;
        String largeIcon = payload.largeIcon;
        String bigPicture = payload.bigPicture;
        String smallIconAccentColor = payload.smallIconAccentColor;
        String sound = payload.sound;
        String ledColor = payload.ledColor;
        int lockScreenVisibility = payload.lockScreenVisibility;
        String groupKey = payload.groupKey;
        String groupMessage = payload.groupMessage;
        String fromProjectNumber = payload.fromProjectNumber;
        OSNotificationPayload.BackgroundImageLayout backgroundImageLayout = payload.backgroundImageLayout;
        String rawPayload = payload.rawPayload;


        Log.i("OneSignalExample", "NotificationID received: " + notificationID);

        if (customData != null) {
            // optString with a null fallback returns null for a missing key, and the next check
            // uses that to skip logging.
            String customKey = customData.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

    }
}
