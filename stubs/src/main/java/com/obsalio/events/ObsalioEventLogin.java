// Stand-in for the Obsalio push SDK's login event: the id the user signed in with; the app's own
// login events extend it.
package com.obsalio.events;

import com.obsalio.ObsalioEvent;

public class ObsalioEventLogin extends ObsalioEvent {
    private final String loginId;

    public ObsalioEventLogin(String loginId) {
        this.loginId = loginId;
    }

    @Override
    protected String eventCode() {
        return "login";
    }
}
