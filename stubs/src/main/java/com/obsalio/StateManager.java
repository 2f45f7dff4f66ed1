// Stand-in for the Obsalio push SDK's state: the push token, user, inbox, the current screen and flow,
// and whether the app is active and may show popups. Screen-flow and input tracking stay off, as no
// server configuration turns them on.
package com.obsalio;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StateManager {
    final List<ObsalioPushObject> inbox = new CopyOnWriteArrayList<>();
    ObsalioUser user;
    boolean allowUIPresentation;
    boolean appActive;
    private String pushToken;
    private String flowId;
    private String currentPageName;
    private List<String> currentFragments;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public String getPushToken() {
        return pushToken;
    }

    void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void updateFlowId(String flowId) {
        this.flowId = flowId;
    }

    public boolean isScreenFlowEnabled() {
        return false;
    }

    public boolean isInputActionEnabled() {
        return false;
    }

    public void setCurrentFragments(List<String> currentFragments) {
        this.currentFragments = currentFragments;
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /** The stand-in shows no popups, so there is none to remove. */
    public void removeInstantPopup() {
    }
}
