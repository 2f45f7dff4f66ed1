/*
 * Sends one push receive event to the event fire path, wrapped in a one-item events list.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * {@exclude}
 */
internal class RequestPushReceiveEvent(event: ObsalioEvent) : RequestBase() {

    /**
     * NetworkManager can send this type even when no session id is set.
     */
    @Expose
    @SerializedName("events")
    val events: List<ObsalioEvent> = mutableListOf(event)

    override fun path(): String {
        return "/event/fire"
    }
}
