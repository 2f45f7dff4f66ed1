// Stand-in for the UXCam screen-recording SDK (not served here): records no screens and logs each
// event the app reports once it has been started.
package com.uxcam;

import android.util.Log;

import com.uxcam.datamodel.UXConfig;

import org.json.JSONArray;

import java.util.Map;

public final class UXCam {
    private static UXConfig config;

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig uxConfig) {
        config = uxConfig;
    }

    /** Events logged before the start are dropped. */
    public static void logEvent(String eventName, Map<String, ?> properties) {
        if (config == null) {
            return;
        }
        Log.d("UXCam", eventName + " " + properties);
    }

    /** Records no frames, so there is nothing to hide the web page's rects from. */
    public static void occludeRectsOnNextFrame(JSONArray rects) {
    }
}
