/*
 * A tracking event that sends a path under the key eb, with its own fixed identifier. path stays
 * unset until setPath runs.
 */
package com.obsalio.events.tracking

import com.obsalio.ObsalioEvent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowViewTestEvent : ObsalioEvent() {
    @Expose
    @SerializedName("eb")
    private lateinit var path: String

    override fun eventCode(): String {
        return "n:shvt"
    }

    fun setPath(path: String) {
        this.path = path
    }
}
