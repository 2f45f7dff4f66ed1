// Stand-in for OneSignal's notification action: whether the notification was opened or a button taken.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;

    public enum ActionType {
        Opened,
        ActionTaken
    }
}
