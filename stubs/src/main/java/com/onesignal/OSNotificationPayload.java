// Stand-in for OneSignal's notification payload: the fields the app's handlers read.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String smallIcon;
    public String largeIcon;
    public String bigPicture;
    public String smallIconAccentColor;
    public String launchURL;
    public String sound;
    public String ledColor;
    public int lockScreenVisibility;
    public String groupKey;
    public String groupMessage;
    public String fromProjectNumber;
    public BackgroundImageLayout backgroundImageLayout;
    public String rawPayload;

    /**
     * Empty here, where OneSignal's class carries the layout's image and its title and body text
     * colours.
     */
    public static class BackgroundImageLayout {
    }
}
