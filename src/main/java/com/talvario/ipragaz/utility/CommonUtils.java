/*
 * Static helpers that return two fixed request values and hide the soft keyboard.
 */
package com.talvario.ipragaz.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers of the old screens.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The platform the back end is told of ("android" here; the app version answer also knows ios
     * and huawei).
     */
    public static String getPlatform(Context context) {
        // The context argument is ignored, so every call returns the same constant.
        return "android";
    }

    /**
     * The device's OneSignal id; the app never starts OneSignal, so it has none and sends "".
     */
    public static String getOneSignalUdid() {
        return "";
    }

    /**
     * The keyboard is hidden through the focused view's window token. With nothing focused there
     * is no token to use, and the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
