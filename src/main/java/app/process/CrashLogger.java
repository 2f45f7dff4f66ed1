/*
 * Gates logcat output under the Crashlytics tag by level, through a shared singleton.
 */
package app.process;

import android.util.Log;

public final class CrashLogger {

    public static final CrashLogger INSTANCE = new CrashLogger();

    public final boolean isLoggable(int level) {
        // INFO (4) and above always pass; lower levels such as DEBUG (3) log only when the tag is
        // enabled for that level.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public final void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void logWarning(String message, Exception exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
