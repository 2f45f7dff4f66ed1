// Stand-in for the Adjust attribution SDK (not served here): keeps the session state the app reports
// and logs each tracked event instead of sending it to an attribution server.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** Events tracked before onCreate are dropped, as there is no app token to send them under. */
    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            return;
        }
        Log.d("Adjust", "event " + event.getEventToken() + (resumed ? "" : " (in background)"));
    }
}
