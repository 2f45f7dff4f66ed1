// Stand-in for the Adjust SDK's event: the event token that Adjust.trackEvent reports.
package com.adjust.sdk;

public final class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
