/*
 * Process-wide settings and state held in public static fields with no methods. Any code reads and
 * changes them directly, and nothing here orders or synchronizes that access.
 */
package app.media;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkConfig {
    public static boolean appInForeground;
    public static boolean crashReported;
    public static int eventCounter;
    public static boolean initialized;
    public static boolean offline;
    public static boolean paused;
    public static int frameCounter;
    public static String sessionData;
    public static int[] bufferSizes = {3, 500, 15};
    public static String deviceInfo;
    public static TreeSet blockedScreens = new TreeSet<>();
    /**
     * Null until assigned, as is gestureQueue.
     */
    public static JSONArray eventQueue;
    public static boolean debugLogging;
    public static boolean sanitizeInputs = true;
    public static int[] sampleRateBounds = {100, 2000};
    public static boolean gestureTracking = true;
    public static JSONArray gestureQueue;
    public static boolean recordingStopped;
    public static int lastErrorCode = -1;
    public static int[] retryPolicy = {100, 20, 1024};
    public static int flushIntervalMs = 2000;
    public static boolean videoRecordingEnabled = true;
    public static String sessionToken;
    public static String appVersion;
    public static int targetFps = 144;
    public static boolean screenCaptureEnabled = true;
    public static String baseUrl = "";
    public static String configUrl = "";
    public static boolean sendingInProgress;
    /**
     * Starts as the text of an empty JSON object, not null.
     */
    public static String pendingJson = "{}";
    public static JSONObject remoteConfig;

    /**
     * The only compile-time constant here. javac inlines it into the classes that read it, so
     * changing it means recompiling them too.
     */
    public static final int MAX_RETRIES = 10;

    public static boolean captureEnabled = true;
    public static JSONObject pendingConfig = null;
    public static int workerCount = 4;
    public static boolean forceSync = false;
    public static boolean legacyMode = false;
}
