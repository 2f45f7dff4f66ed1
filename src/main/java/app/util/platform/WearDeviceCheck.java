/*
 * Reports whether the device declares the "cn.google" system feature on Android 11 (API 30) or
 * later, caching each feature lookup in static fields for the life of the process.
 */
package app.util.platform;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class WearDeviceCheck {

    public static Boolean hasWatchFeature;
    public static Boolean hasCnGoogleFeature;
    public static Boolean cachedWearFlag;
    public static Boolean cachedSdkFlag;

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isWearDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (hasWatchFeature == null) {
            hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        }
        // Unboxed only; the value does not affect the result.
        hasWatchFeature.booleanValue();

        // Only this flag and the SDK level decide the result; once cached, later calls skip the
        // PackageManager query, even with a different context.
        if (hasCnGoogleFeature == null) {
            hasCnGoogleFeature = context.getPackageManager().hasSystemFeature("cn.google");
        }
        if (hasCnGoogleFeature && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return false;
    }

}
