// Stand-in for the Obsalio push SDK's app lifecycle handler: marks the app active in the foreground and
// reports the app's opening as an event.
package com.obsalio;

import android.app.Activity;

public final class ObsalioCallbacks {
    public void onOpen() {
        RequestSender.sendEvent(new ObsalioLogEvent("open", "app opened"));
    }

    public void onActivityChanged(Activity activity) {
        NMSDKModule.getLogger().d("screen " + activity.getClass().getSimpleName());
    }

    public void somethingStarted() {
    }

    public void somethingStopped() {
    }

    public void onForeground() {
        NMSDKModule.getStateManager().appActive = true;
    }

    public void onBackground() {
        NMSDKModule.getStateManager().appActive = false;
    }
}
