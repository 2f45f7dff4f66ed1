// Stand-in for the OneSignal push SDK (not served here): only the handler types the app's old OneSignal
// handlers implement; the app never starts OneSignal, so nothing calls them.
package com.onesignal;

public final class OneSignal {
    private OneSignal() {
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }
}
