// Stand-in for the Obsalio push SDK's page-name reader: the app gives its screens no page names, so
// there is none and callers use the activity's class name.
package com.obsalio;

import android.app.Activity;

public final class ObsalioPushObjectReader {
    private ObsalioPushObjectReader() {
    }

    public static String getPageName(Activity activity) {
        return null;
    }
}
