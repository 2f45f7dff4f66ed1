// Stand-in for the Obsalio push SDK's request sender: writes each event with its code to the SDK log
// instead of sending it to the Obsalio server.
package com.obsalio;

import com.google.gson.Gson;

public final class RequestSender {
    public static void sendEvent(ObsalioEvent event) {
        NMSDKModule.getLogger().d("event " + event.eventCode() + " " + new Gson().toJson(event));
    }
}
