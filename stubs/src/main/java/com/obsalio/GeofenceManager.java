// Stand-in for the Obsalio push SDK's activity tracker (the state NMActivityLifecycleCallbacks keeps):
// started and created activity counts, the last page, and the window callbacks it wrapped for input
// tracking, which detachActivity puts back.
package com.obsalio;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class GeofenceManager {
    public static boolean isInForeground;

    public int activityCount;
    public int startedCount;
    public boolean changingConfigurations;
    public boolean inputHandled;
    public String lastPageName;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final Map<Integer, JobSchedulerWork> windowCallbacks = new HashMap<>();
    private WeakReference<Activity> trackedActivity = new WeakReference<>(null);

    public void attachActivity(Activity activity) {
        trackedActivity = new WeakReference<>(activity);
    }

    public void detachActivity(Activity activity) {
        JobSchedulerWork windowCallback = windowCallbacks.remove(activity.hashCode());
        if (windowCallback != null && activity.getWindow().getCallback() == windowCallback) {
            activity.getWindow().setCallback(windowCallback.getWrapped());
        }
        if (trackedActivity.get() == activity) {
            trackedActivity = new WeakReference<>(null);
        }
    }
}
