/*
 * Static helpers that read device facts. They cover an id from the secure settings with a random
 * fallback, the names of the running SDK level, the real screen size in pixels, a whole-inch
 * screen diagonal, the OS release string, and whether the screen layout is large or extra large.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class DeviceUtils {
    /**
     * Last value returned by getDeviceId; it stays null until that method is called.
     */
    public static String cachedDeviceId;

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // Overwrites the cache on every call; a missing or empty id is replaced by a random 64-bit hex value
        // that changes on each call.
        cachedDeviceId = Settings.Secure.getString(contentResolver, "android_id");
        if (cachedDeviceId == null || cachedDeviceId.isEmpty()) {
            SecureRandom r = new SecureRandom();
            BigInteger bi = new BigInteger(64, r);
            cachedDeviceId = bi.toString(16);
        }

        return cachedDeviceId;
    }

    /**
     * Uses reflection to read every public field of Build.VERSION_CODES. Each name whose int value
     * equals SDK_INT is appended with a leading space, so several names sharing one level all
     * appear. The result is an empty string when none match.
     */
    public static String getCurrentSdkCodeName() {
        StringBuilder builder = new StringBuilder();
        Field[] fields = Build.VERSION_CODES.class.getFields();
        String fieldName;
        int fieldVersion;
        for(Field field: fields){
            fieldName = field.getName();
            try {
                // The fields are static, so the receiver object is ignored. A field that cannot be
                // read as an int counts as -1 and so never matches.
                fieldVersion = field.getInt(new Object());
            }catch (IllegalArgumentException | IllegalAccessException | NullPointerException e){
                e.printStackTrace();
                fieldVersion = -1;
            }
            if(fieldVersion == Build.VERSION.SDK_INT){
                builder.append(" ").append(fieldName);
            }
        }
        return builder.toString();
    }

    /**
     * getRealSize includes the system bars. When no WindowManager is available, the returned point
     * stays at (0, 0).
     */
    public static Point getScreenSize(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point result = new Point();
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            display.getRealSize(result);
        }
        return result;
    }

    public static int getScreenDiagonalInches(Context context) {
        Point screenSize = getScreenSize(context);
        int widthPixels = screenSize.x;
        int heightPixels = screenSize.y;
        double diagonalPixels = Math.sqrt(widthPixels * widthPixels + heightPixels * heightPixels);

        // Pixels divided by the physical dots per inch on each axis give inches. For example, 1080
        // x 2400 at 400 dpi is 2.7 x 6.0 inches, a diagonal of 6.58 that is returned as 6.
        Point screenPhysicalSize = getScreenSize(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Pair<Double, Double> diagonal = new Pair<>((double) (screenPhysicalSize.x / displayMetrics.xdpi),
                (double) (screenPhysicalSize.y / displayMetrics.ydpi));
        // Truncated down to whole inches; the diagonal length in inches from the per-axis inches.
        int screenInches = (int) Math.sqrt(diagonal.first * diagonal.first + diagonal.second * diagonal.second);

        return screenInches;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Value 4 equals SCREENLAYOUT_SIZE_XLARGE. Layouts sized small, normal or undefined return
     * false.
     */
    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}
