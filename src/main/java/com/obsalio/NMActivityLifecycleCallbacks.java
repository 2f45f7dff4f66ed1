/*
 * Turns the app-wide activity lifecycle into SDK-level open, foreground, background, page-change
 * and link-tracking callbacks. The callbacks share counters and fields held in one GeofenceManager
 * instance, so they rely on the platform's call order: started before resumed, paused before
 * stopped. onActivityStarted and onActivityStopped move the counters that onActivityCreated reads
 * to tell a fresh launch from a recreation. When input actions are enabled, onActivityResumed and
 * onActivityPaused attach and remove a window callback wrapper and a global layout listener.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by every activity in the process; its counters and last page name span activities,
     * not a single screen.
     */
    private final GeofenceManager callbacksHandler;

    public NMActivityLifecycleCallbacks(Context context) {
        // Dependency setup runs before the handler is built and before any lifecycle callback can
        // reach the NMSDKModule getters used below.
        NMMainModule.INSTANCE.initializeDI(context);
        this.callbacksHandler = new GeofenceManager();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        GeofenceManager geofenceManager = this.callbacksHandler;
        // activityCount is zero only when no activity is started, so this detects a launch from
        // nothing. The changingConfigurations flag, set in onActivityPaused, stops a rotation from
        // counting: pause sets it true, stop drops the count to 0, and the recreated activity is
        // then skipped here.
        if (geofenceManager.activityCount == 0 && !geofenceManager.changingConfigurations) {
            // A non-null bundle means the activity is being restored from saved state, which is
            // not treated as a new open.
            if (bundle == null) {
                // ObsalioActivityPush does not report onOpen, but a link in its intent is still
                // tracked.
                if (!activity.getClass().equals(ObsalioActivityPush.class)) {
                    NMSDKModule.getObsalioCallbacks().onOpen();
                }
                // Any exception while reading the link is swallowed, so link tracking cannot break
                // activity creation.
                try {
                    if (activity.getIntent() != null && activity.getIntent().getData() != null) {
                        Uri data = activity.getIntent().getData();
                        // The isHierarchical check comes first because Uri.getQueryParameterNames
                        // throws on opaque URIs such as mailto links; nm_fid is the only required
                        // parameter.
                        if (data != null && data.isHierarchical() && data.getQueryParameterNames() != null && data.getQueryParameterNames().contains("nm_fid")) {
                            NMLinkTrackEvent nMLinkTrackEvent = new NMLinkTrackEvent();
                            if (data.getQueryParameterNames().contains("nm_campid")) {
                                nMLinkTrackEvent.setCampaignId(data.getQueryParameter("nm_campid"));
                            }
                            if (data.getQueryParameterNames().contains("nm_campname")) {
                                nMLinkTrackEvent.setCampaignName(data.getQueryParameter("nm_campname"));
                            }
                            if (data.getQueryParameterNames().contains("nm_source")) {
                                nMLinkTrackEvent.setSource(data.getQueryParameter("nm_source"));
                            }
                            if (data.getQueryParameterNames().contains("nm_medium")) {
                                nMLinkTrackEvent.setMedium(data.getQueryParameter("nm_medium"));
                            }
                            // The nm_fid value becomes the flow id in the state manager; campaign
                            // fields stay unset when their parameters are absent.
                            NMSDKModule.getStateManager().updateFlowId(data.getQueryParameter("nm_fid"));
                            NMSDKModule.getRequestSender().getClass();
                            RequestSender.sendEvent(nMLinkTrackEvent);
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
        // The current fragments are reset for every created activity, and fragment callbacks are
        // registered only for FragmentActivity subclasses.
        if (NMSDKModule.getStateManager().isScreenFlowEnabled()) {
            NMSDKModule.getStateManager().setCurrentFragments(null);
            if (activity instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // Passing false registers for fragments of this manager only, not for
                    // fragments nested inside them.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentCallbacks(geofenceManager, activity), false);
                }
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.callbacksHandler.detachActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        GeofenceManager geofenceManager = this.callbacksHandler;
        geofenceManager.getClass();
        // The layout listener is removed only if the view tree observer is still alive, since
        // removing from a dead observer throws.
        if (NMSDKModule.getStateManager().isInputActionEnabled() && geofenceManager.layoutListener != null && activity.getWindow().getDecorView().getRootView().getViewTreeObserver().isAlive()) {
            geofenceManager.detachActivity(activity);
            activity.getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(geofenceManager.layoutListener);
        }
        // Stored for the next onActivityCreated, which uses it to skip open tracking after a
        // configuration change.
        geofenceManager.changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        GeofenceManager geofenceManager = this.callbacksHandler;
        geofenceManager.getClass();
        if (NMSDKModule.getStateManager().isInputActionEnabled()) {
            geofenceManager.inputHandled = false;
            Window.Callback callback = activity.getWindow().getCallback();
            // Wrapping only when the current callback is not already a JobSchedulerWork keeps
            // repeated resumes from nesting wrappers. The wrapper is stored keyed by the
            // activity's hashCode.
            if (!(callback instanceof JobSchedulerWork)) {
                JobSchedulerWork windowCallback = new JobSchedulerWork(callback);
                geofenceManager.windowCallbacks.put(activity.hashCode(), windowCallback);
                activity.getWindow().setCallback(windowCallback);
            }
            // A fresh listener is built on every resume and kept in one field, so onActivityPaused
            // removes the instance added by the most recent resume.
            geofenceManager.layoutListener = new GlobalLayoutCallback(geofenceManager, activity);
            if (activity.getWindow().getDecorView().getRootView().getViewTreeObserver().isAlive()) {
                geofenceManager.attachActivity(activity);
                activity.getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(geofenceManager.layoutListener);
            }
        }
        String pageName = ObsalioPushObjectReader.getPageName(activity);
        if (TextUtils.isEmpty(pageName)) {
            pageName = activity.getClass().getSimpleName();
        }
        String currentPageName = geofenceManager.lastPageName;
        // onActivityChanged fires only when the page name differs from the last resumed one.
        // Example: resuming the same activity after a dialog closes yields the same name, so no
        // callback.
        if (currentPageName == null || !currentPageName.equals(pageName)) {
            geofenceManager.lastPageName = pageName;
            NMSDKModule.getStateManager().setCurrentPageName(geofenceManager.lastPageName);
            NMSDKModule.getObsalioCallbacks().onActivityChanged(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        this.callbacksHandler.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        GeofenceManager geofenceManager = this.callbacksHandler;
        geofenceManager.getClass();
        String pageName = ObsalioPushObjectReader.getPageName(activity);
        if (!TextUtils.isEmpty(pageName)) {
            NMSDKModule.getStateManager().setCurrentPageName(pageName);
        } else {
            NMSDKModule.getStateManager().setCurrentPageName(activity.getClass().getSimpleName());
        }
        NMSDKModule.getStateManager().setCurrentActivity(activity);
        // activityCount and startedCount are both incremented here and decremented in
        // onActivityStopped, so they move together.
        geofenceManager.activityCount++;
        NMSDKModule.getObsalioCallbacks().somethingStarted();
        // A 0→1 transition means the app came to the foreground. Example: A is started (1), A
        // opens B, B starts (2), A stops (1), so onForeground fires once and onBackground never
        // fires.
        if (geofenceManager.startedCount == 0) {
            NMSDKModule.getObsalioCallbacks().onForeground();
            GeofenceManager.isInForeground = true;
        }
        geofenceManager.startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        GeofenceManager geofenceManager = this.callbacksHandler;
        geofenceManager.activityCount--;
        int i = geofenceManager.startedCount - 1;
        geofenceManager.startedCount = i;
        // Reaching zero means the last started activity stopped, so the app has gone to the
        // background and any instant popup is removed.
        if (i == 0) {
            NMSDKModule.getObsalioCallbacks().somethingStopped();
            NMSDKModule.getObsalioCallbacks().onBackground();
            GeofenceManager.isInForeground = false;
            NMSDKModule.getStateManager().removeInstantPopup();
        }
    }
}
