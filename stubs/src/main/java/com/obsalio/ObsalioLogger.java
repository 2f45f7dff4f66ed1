// Stand-in for the Obsalio push SDK's logger: writes to the Android log under OBSALIO; info and debug
// lines only when the configuration turned logging on.
package com.obsalio;

import android.util.Log;

public final class ObsalioLogger {
    public boolean loggingEnabled() {
        return NMSDKModule.configuration != null && NMSDKModule.configuration.logging;
    }

    public void i(String message) {
        if (loggingEnabled()) {
            Log.i("OBSALIO", message);
        }
    }

    public void d(String message) {
        if (loggingEnabled()) {
            Log.d("OBSALIO", message);
        }
    }

    public void e(String message) {
        Log.e("OBSALIO", message);
    }
}
