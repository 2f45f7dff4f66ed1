// Stand-in for the Obsalio push SDK's registration event: the id of the user who signed up.
package com.obsalio.events;

import com.obsalio.ObsalioEvent;

public class ObsalioEventRegister extends ObsalioEvent {
    private final String registerId;

    public ObsalioEventRegister(String registerId) {
        this.registerId = registerId;
    }

    @Override
    protected String eventCode() {
        return "register";
    }
}
