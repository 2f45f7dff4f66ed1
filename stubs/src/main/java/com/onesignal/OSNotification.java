// Stand-in for OneSignal's received notification: its payload.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
