// Stand-in for the Obsalio push SDK's log event: a problem of one kind (e.g. "token") reported as an event.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

public final class ObsalioLogEvent extends ObsalioEvent {
    @SerializedName("type")
    private final String type;
    @SerializedName("message")
    private final String message;

    public ObsalioLogEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    protected String eventCode() {
        return "n:log";
    }
}
