// Stand-in for the Obsalio push SDK's layout listener for input tracking: a new layout of the tracked
// activity starts a new round of input.
package com.obsalio;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    private final GeofenceManager manager;
    private final Activity activity;

    public GlobalLayoutCallback(GeofenceManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (!activity.isFinishing()) {
            manager.inputHandled = false;
        }
    }
}
